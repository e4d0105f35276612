/*
 * Read-only row for a brand list that holds either a brand or a letter header, told apart by its
 * id.
 */
package com.branemex.heyi.bean;

/**
 * 品牌列表的一行：id > 0 为品牌，否则为字母标题
 */
public class BrandZIMUBean {
    private int id;
    private String name;
    private String tag;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }
}
