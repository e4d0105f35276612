/*
 * Carries one page of entries plus a lastPage flag; each entry is a read-only id, title and image.
 */
package com.branemex.heyi.bean;

import java.util.List;

/**
 * 市场分页（bazaar/page）
 */
public class OrderPageLogisticsBean {
    private List<ListBean> list;
    private boolean lastPage;

    public List<ListBean> getList() {
        return list;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public static class ListBean {
        private int id;
        private String title;
        private String image;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }
    }
}
