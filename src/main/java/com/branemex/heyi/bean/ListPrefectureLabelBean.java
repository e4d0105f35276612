/*
 * One area label of id and name. Unlike the neighbouring label beans it has setters, so both
 * values can change after it is filled in.
 */
package com.branemex.heyi.bean;

/**
 * 首页专区标签（label/listPrefectureLabel）
 */
public class ListPrefectureLabelBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
