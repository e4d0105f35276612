/*
 * WeChat user profile from /sns/userinfo; openid, nickname and headimgurl keep the response's own
 * key names.
 */
package com.branemex.heyi.bean;

/**
 * 微信用户信息（/sns/userinfo）
 */
public class WXUserInfo {
    private String openid;
    private String nickname;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
