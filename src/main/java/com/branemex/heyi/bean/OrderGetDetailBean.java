package com.branemex.heyi.bean;

/**
 * order/getDetail 的结果：与立即购买的 OneGoodsResult 同一结构（ConfirmationOrderPresenter 用 fastjson 在两者之间转换）。
 */
public class OrderGetDetailBean extends OneGoodsResult {
}
