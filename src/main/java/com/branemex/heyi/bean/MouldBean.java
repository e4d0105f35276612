package com.branemex.heyi.bean;

/**
 * 功能： 模板bean
 */
public class MouldBean {
}
