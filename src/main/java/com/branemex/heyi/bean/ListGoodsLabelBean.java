/*
 * One goods label with id, name, image and English name, which can also be built locally from a
 * name and an id.
 */
package com.branemex.heyi.bean;

/**
 * 商品标签（label/listGoodsLabel），分类页左侧列表
 */
public class ListGoodsLabelBean {
    private int id;
    private String name;
    private String img;
    private String english_name;

    /**
     * Declaring the two-argument constructor removes Java's implicit one, so this empty
     * constructor keeps no-argument creation possible.
     */
    public ListGoodsLabelBean() {
    }

    /**
     * Takes name before id and leaves img and english_name null.
     */
    public ListGoodsLabelBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getEnglish_name() {
        return english_name;
    }
}
