/*
 * One price filter: a display title with integer start and end bounds, while product prices
 * elsewhere are doubles.
 */
package com.branemex.heyi.bean;

/**
 * 筛选用的价格区间（goods/price/label/list）
 */
public class GoodsPriceLabelListBean {
    private String title;
    private int start_price;
    private int end_price;

    public String getTitle() {
        return title;
    }

    public int getStart_price() {
        return start_price;
    }

    public int getEnd_price() {
        return end_price;
    }
}
