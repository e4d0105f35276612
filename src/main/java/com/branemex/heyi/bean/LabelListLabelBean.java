package com.branemex.heyi.bean;

/**
 * 标签（label/listLabel）
 */
public class LabelListLabelBean {
}
