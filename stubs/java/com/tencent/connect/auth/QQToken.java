// Stand-in for the QQ SDK's QQToken (com.tencent.connect.auth): the app id, open id and access token.
package com.tencent.connect.auth;

public class QQToken {
    public final String appId;
    public String openId;
    public String accessToken;

    public QQToken(String appId) {
        this.appId = appId;
    }
}
