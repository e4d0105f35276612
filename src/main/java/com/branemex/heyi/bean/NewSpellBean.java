/*
 * One scrolling purchase message: the goods id it links to and the message string, both read-only.
 */
package com.branemex.heyi.bean;

/**
 * 首页"最新拼单"滚动消息（app/index/newSpell）
 */
public class NewSpellBean {
    private int goodId;
    private String stringFormat;

    public int getGoodId() {
        return goodId;
    }

    public String getStringFormat() {
        return stringFormat;
    }
}
