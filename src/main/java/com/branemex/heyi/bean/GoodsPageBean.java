/*
 * Carries one page of product cards plus a lastPage flag, a shape shared by several listing
 * endpoints; each card gives id, title, image, price, todayNumber, number and the collected flag.
 */
package com.branemex.heyi.bean;

import java.util.List;

/**
 * 商品分页（goods/page, goods/pageSearch, goods/pageShop, bazaar/pageBazaar, label/pageGoods）
 */
public class GoodsPageBean {
    private List<ListBean> list;
    private boolean lastPage;

    public List<ListBean> getList() {
        return list;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public static class ListBean {
        /**
         * Cards have no setters, so a change to the collected state after loading must be tracked
         * outside this object.
         */
        private int id;
        private String title;
        private String image;
        private double price;
        private int todayNumber;
        private int number;
        private int isCollect;//1 = 已收藏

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

        public int getTodayNumber() {
            return todayNumber;
        }

        public int getNumber() {
            return number;
        }

        public int getIsCollect() {
            return isCollect;
        }
    }
}
