/*
 * Shop collection state: an int flag and an image string, both read-only.
 */
package com.branemex.heyi.bean;

/**
 * 店铺收藏状态（shop/collect/get）
 */
public class ShopCollectGetBean {
    private int isShopCollect;//1 = 已收藏
    private String image;

    public int getIsShopCollect() {
        return isShopCollect;
    }

    public String getImage() {
        return image;
    }
}
