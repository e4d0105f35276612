/*
 * Holds a title, three flags and an optional list of strings; the four-argument constructor is the
 * only way to create one, and list stays null until setList.
 */
package com.branemex.heyi.bean;

import java.io.Serializable;
import java.util.List;

public class ShoppingCartBean implements Serializable {

    public ShoppingCartBean(boolean isTitle, boolean isReplenishment, String title, boolean isInvalidationGoods) {
        this.isTitle = isTitle;
        this.isReplenishment = isReplenishment;
        this.title = title;
        this.isInvalidationGoods = isInvalidationGoods;
    }

    private boolean isTitle = false;
    private boolean isReplenishment = false;
    /**
     * Set only through the constructor or setInvalidationGoods; the false initializer is
     * overwritten by the constructor, which runs after field initializers.
     */
    private boolean isInvalidationGoods = false;
    private String title;
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public boolean isInvalidationGoods() {
        return isInvalidationGoods;
    }

    public void setInvalidationGoods(boolean invalidationGoods) {
        isInvalidationGoods = invalidationGoods;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isReplenishment() {
        return isReplenishment;
    }

    public void setReplenishment(boolean replenishment) {
        isReplenishment = replenishment;
    }

    public boolean isTitle() {
        return isTitle;
    }

    /**
     * Overloads setTitle(String): passing a boolean sets isTitle, passing a String sets the title
     * text.
     */
    public void setTitle(boolean title) {
        isTitle = title;
    }

}
