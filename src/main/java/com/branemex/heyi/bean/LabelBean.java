/*
 * One entry of a label area: an id, a title and a large image address, all read-only after the
 * object is filled in.
 */
package com.branemex.heyi.bean;

/**
 * 市场 / 爆款专区的一项
 */
public class LabelBean {
    private int id;
    private String title;
    private String bigImage;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBigImage() {
        return bigImage;
    }
}
