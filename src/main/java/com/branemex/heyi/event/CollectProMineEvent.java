package com.branemex.heyi.event;

/**
 * 购物车页收藏 / 取消收藏了商品（EventBus），我的页据此刷新
 */
public class CollectProMineEvent {
}
