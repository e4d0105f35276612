package com.branemex.heyi.bean;

/**
 * 广告列表（adv/adv/list）
 */
public class AdvListBean {
}
