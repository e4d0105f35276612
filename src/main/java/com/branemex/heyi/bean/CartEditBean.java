/*
 * Read-only parsed data: a specification with its title and sort value, and its list of sizes,
 * each with its own id, title, sort and number.
 */
package com.branemex.heyi.bean;

import java.util.List;

/**
 * 购物车编辑时的规格与尺码（cart/edit）
 */
public class CartEditBean {
    private int id;
    private int goods_id;
    private String title;
    private int sort;
    private List<ListGoodsSizeBean> listGoodsSize;

    public int getId() {
        return id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getTitle() {
        return title;
    }

    public int getSort() {
        return sort;
    }

    /**
     * Null when the field is missing from the JSON.
     */
    public List<ListGoodsSizeBean> getListGoodsSize() {
        return listGoodsSize;
    }

    public static class ListGoodsSizeBean {
        private int id;
        private int goods_id;
        private int goods_specification_id;
        private String title;
        private int sort;
        private int number;

        public int getId() {
            return id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public int getGoods_specification_id() {
            return goods_specification_id;
        }

        public String getTitle() {
            return title;
        }

        public int getSort() {
            return sort;
        }

        public int getNumber() {
            return number;
        }
    }
}
