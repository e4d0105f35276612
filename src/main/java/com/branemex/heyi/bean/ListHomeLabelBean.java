/*
 * One home search tag made of id and name; it can also be built locally with the (name, id)
 * constructor, and the empty constructor keeps no-argument creation possible.
 */
package com.branemex.heyi.bean;

/**
 * 首页热搜标签（label/listHomeLabel）
 */
public class ListHomeLabelBean {
    private int id;
    private String name;

    public ListHomeLabelBean() {
    }

    public ListHomeLabelBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
