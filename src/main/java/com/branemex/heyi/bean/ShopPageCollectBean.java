/*
 * One page of collected shops; lastPage tells a pager whether to stop requesting more.
 */
package com.branemex.heyi.bean;

import java.util.List;

/**
 * 收藏的店铺分页（shop/pageCollect）
 */
public class ShopPageCollectBean {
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
         * Keeps the snake_case key as its field name, so renaming it changes which key fills it
         * under name-based mapping.
         */
        private int shop_id;
        private String image;
        private String title;

        public int getShop_id() {
            return shop_id;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }
    }
}
