package com.branemex.heyi.bean;

import java.io.Serializable;

/**
 * 功能：商品的详情信息
 */
public class GoodsPageShopBean implements Serializable {
}
