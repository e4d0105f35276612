/*
 * One titled group in the filter dialog; type says which kind of group, and list holds its untyped
 * entries.
 */
package com.branemex.heyi.bean;

import java.util.List;

/**
 * 筛选对话框的一组（type 4 = 价格）
 */
public class ScreenDialogBean {
    private String title;
    private int type;
    /**
     * A raw List, so each entry must be cast by the caller.
     */
    private List list;

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public List getList() {
        return list;
    }
}
