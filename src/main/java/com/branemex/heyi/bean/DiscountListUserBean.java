/*
 * Describes one usable coupon: id, name, face value, minimum spend and use state, all read-only
 * after the object is filled in; unset numbers read as 0.
 */
package com.branemex.heyi.bean;

/**
 * 我可用的优惠券（discount/listUser）
 */
public class DiscountListUserBean {
    private int id;
    private String name;
    private double price;
    private double service_conditions_sum;//满多少可用
    private int state;//0 未使用

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public double getService_conditions_sum() {
        return service_conditions_sum;
    }

    public int getState() {
        return state;
    }
}
