/*
 * Serializable row holder with the same five fields as MyOrderItemBean: a type code, two flags, a
 * title and a string list. It is a distinct type, so the compiler rejects passing one where the
 * other is expected.
 */
package com.branemex.heyi.bean;

import java.io.Serializable;
import java.util.List;

public class MyRefundBean implements Serializable {

    private int mType;//列表类型

    private boolean isTitle = false;//是否设置标题，默认无标题

    private boolean isReplenishment = false;//是否是补款类型，默认否

    private String title;//列表标题

    private List<String> list;

    public MyRefundBean(int mType, boolean isTitle, boolean isReplenishment, String title) {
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
     * The boolean overload changes only the isTitle flag; setTitle with a String argument changes
     * the title text instead.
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

    /**
     * Keeps the caller's list reference, so later edits to that list show through getList; null is
     * accepted and returned as is.
     */
    public void setList(List<String> list) {
        this.list = list;
    }
}
