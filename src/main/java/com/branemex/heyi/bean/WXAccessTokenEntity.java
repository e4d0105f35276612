/*
 * WeChat OAuth token reply; the field names mirror the access_token and openid keys of that
 * response.
 */
package com.branemex.heyi.bean;

/**
 * 微信 OAuth 的 access_token 应答
 */
public class WXAccessTokenEntity {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
