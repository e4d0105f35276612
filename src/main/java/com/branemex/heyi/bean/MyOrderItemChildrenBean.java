/*
 * Holds one order line for display. There are no setters, so any field that the chosen constructor
 * leaves unset keeps its Java default for the whole life of the object.
 */
package com.branemex.heyi.bean;

/**
 * 订单里的一件商品（本地）：商品订单用 9 个参数的构造，积分订单用 6 个参数的构造
 */
public class MyOrderItemChildrenBean {
    private int id;//商品 id
    private String title;
    private String image;
    private double price;
    private int number;
    private String remark;//规格备注
    private int refund;
    private int group_state;
    private String cause;
    private int integral;

    /**
     * Goods form: integral stays 0, so getIntegral() cannot tell a goods line from a points line
     * that has 0 points.
     */
    public MyOrderItemChildrenBean(int id, String title, String image, double price, int number, String remark, int refund, int group_state, String cause) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.price = price;
        this.number = number;
        this.remark = remark;
        this.refund = refund;
        this.group_state = group_state;
        this.cause = cause;
    }

    /**
     * Points form: remark and cause stay null, and refund and group_state stay 0, so code reading
     * getRemark() or getCause() on these lines must handle null.
     */
    public MyOrderItemChildrenBean(int id, String title, String image, double price, int number, int integral) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.price = price;
        this.number = number;
        this.integral = integral;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public double getPrice() {
        return price;
    }

    public int getNumber() {
        return number;
    }

    public String getRemark() {
        return remark;
    }

    public int getRefund() {
        return refund;
    }

    public int getGroup_state() {
        return group_state;
    }

    public String getCause() {
        return cause;
    }

    public int getIntegral() {
        return integral;
    }
}
