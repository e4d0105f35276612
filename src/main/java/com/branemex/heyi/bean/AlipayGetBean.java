/*
 * Read-only holder for a bound account's name and account string, filled by JSON parsing.
 */
package com.branemex.heyi.bean;

/**
 * 已绑定的支付宝账户（user/alipay/get）
 */
public class AlipayGetBean {
    private String name;
    private String alipay;

    public String getName() {
        return name;
    }

    public String getAlipay() {
        return alipay;
    }
}
