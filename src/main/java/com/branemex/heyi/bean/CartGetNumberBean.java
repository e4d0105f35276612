package com.branemex.heyi.bean;

import java.io.Serializable;

/**
 * 功能：查看购物车中的商品数量
 */
public class CartGetNumberBean implements Serializable {
}
