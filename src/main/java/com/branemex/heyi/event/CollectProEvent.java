/*
 * Event carrying one int goods id, set once in the constructor.
 */
package com.branemex.heyi.event;

/**
 * 我的页收藏 / 取消收藏了商品（EventBus），购物车页据此刷新
 */
public class CollectProEvent {
    private int goodsId;

    public CollectProEvent(int goodsId) {
        this.goodsId = goodsId;
    }
}
