/*
 * Serializable row holder with an int type code, a title flag, a replenishment flag, a title
 * string and a list of strings. The constructor sets the first four; the list stays null until
 * setList is called.
 */
package com.branemex.heyi.bean;

import java.io.Serializable;
import java.util.List;

public class MyOrderItemBean implements Serializable {

    private int mType;//列表类型

    private boolean isTitle = false;//是否设置标题，默认无标题

    private boolean isReplenishment = false;//是否是补款类型，默认否

    private String title;//列表标题

    private List<String> list;

    public MyOrderItemBean(int mType, boolean isTitle, boolean isReplenishment, String title) {
        this.mType = mType;
        this.isTitle = isTitle;
        this.isReplenishment = isReplenishment;
        this.title = title;
    }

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
     * setTitle is overloaded: the boolean form changes the isTitle flag and the String form
     * changes the text. Java picks between them by argument type, and isTitle() and getTitle()
     * read them separately.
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

    /**
     * Returns the stored list itself, or null if setList was never called.
     */
    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
