/*
 * One page of quick-supply items plus the total page count that a caller can compare against its
 * current page.
 */
package com.branemex.heyi.bean;

import java.util.List;

/**
 * 便捷供替分页（order/quickSupply）
 */
public class QuickSupplyBean {
    private List<ListBean> list;
    /**
     * Stays 0 when the response omits it.
     */
    private int totalPage;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public static class ListBean {
        /**
         * A long, so it can hold ids beyond int range, unlike the int ids in the other beans here.
         */
        private long id;
        private String image;
        private double price;
        private String title;

        public long getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public double getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }
    }
}
