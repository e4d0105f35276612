/*
 * Pairs a display title with an option id for the confirm-order choices; both are set only by the
 * constructor and have no setters, so they cannot change afterward.
 */
package com.branemex.heyi.bean;

/**
 * 确认订单页的配送方式 / 优惠券选项（本地）
 */
public class ConfirmationOrderDialogBean {
    private String title;
    private int type;//配送方式 id 或优惠券 id，0 = 不使用

    public ConfirmationOrderDialogBean(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
