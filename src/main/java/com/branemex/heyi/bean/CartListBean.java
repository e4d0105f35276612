/*
 * Holds one cart group as a header (id, type, title, image) plus the cart lines under it; each
 * line carries its own goods id, quantity, unit price, validity flag, image, title and purchase
 * note. There are no setters or constructors, so every value comes from whatever builds the
 * object, and any field left unset keeps its Java default (0, 0.0 or null).
 */
package com.branemex.heyi.bean;

import java.util.List;

/**
 * 购物车分组（cart/list）：type 1 专场，4 红色标题，5 失效商品
 */
public class CartListBean {
    private int id;
    private int type;
    private String title;
    private String image;
    /**
     * Returned by reference from getCart(), so changes to the list are seen by every holder of
     * this group; it is null unless filled in.
     */
    private List<CartBean> cart;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public List<CartBean> getCart() {
        return cart;
    }

    public static class CartBean {
        private int id;
        private int goods_id;
        private int total_number;
        private double price;
        private int lose;//2 = 已失效
        private String image;
        private String title;
        /**
         * Kept as raw text; splitting on the marker is left to whoever reads getBuy_remark().
         */
        private String buy_remark;//"##" 表示换行

        public int getId() {
            return id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public int getTotal_number() {
            return total_number;
        }

        public double getPrice() {
            return price;
        }

        public int getLose() {
            return lose;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getBuy_remark() {
            return buy_remark;
        }
    }
}
