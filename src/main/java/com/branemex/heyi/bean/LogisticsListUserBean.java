/*
 * One delivery option: an id and a display name, read-only once filled in.
 */
package com.branemex.heyi.bean;

/**
 * 配送方式（logistics/list）
 */
public class LogisticsListUserBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
