/*
 * Holds a type number, a title string, two flags and an optional list of strings, set through the
 * one four-argument constructor or the setters.
 */
package com.branemex.heyi.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailsBean implements Serializable {
    /**
     * The only constructor, so every instance needs all four values; list is not among them and
     * stays null until setList.
     */
    public OrderDetailsBean(int mType, boolean isTitle, boolean isReplenishment, String title) {
        this.mType = mType;
        this.isTitle = isTitle;
        this.isReplenishment = isReplenishment;
        this.title = title;
    }

    private int mType;
    private boolean isTitle = false;
    private boolean isReplenishment = false;
    private String title;
    private List<String> list;

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public boolean isTitle() {
        return isTitle;
    }

    /**
     * Overloads setTitle: a boolean argument sets isTitle, while setTitle(String) sets the title
     * text.
     */
    public void setTitle(boolean title) {
        isTitle = title;
    }

    public boolean isReplenishment() {
        return isReplenishment;
    }

    public void setReplenishment(boolean replenishment) {
        isReplenishment = replenishment;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
