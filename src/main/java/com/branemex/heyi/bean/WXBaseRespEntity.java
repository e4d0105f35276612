package com.branemex.heyi.bean;

/**
 * 微信回调 BaseResp 的字段（由 fastjson 转来）
 */
public class WXBaseRespEntity {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
