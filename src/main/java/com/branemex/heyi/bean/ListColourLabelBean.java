/*
 * One colour filter option: an id and a display name, read-only once filled in.
 */
package com.branemex.heyi.bean;

/**
 * 筛选用的颜色标签（label/listColourLabel）
 */
public class ListColourLabelBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
