/*
 * Carries one page of collected products plus a lastPage flag. Entries have no id of their own;
 * getGoods_id() is the only value that identifies the product.
 */
package com.branemex.heyi.bean;

import java.util.List;

/**
 * 收藏的商品分页（goods/pageCollect）
 */
public class GoodsPageCollectBean {
    private List<ListBean> list;
    private boolean lastPage;

    public List<ListBean> getList() {
        return list;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public static class ListBean {
        private int goods_id;
        private String image;
        private String title;
        private double price;

        public int getGoods_id() {
            return goods_id;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public double getPrice() {
            return price;
        }
    }
}
