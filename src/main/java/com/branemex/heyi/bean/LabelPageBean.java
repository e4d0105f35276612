/*
 * Carries one page of sub-labels plus a lastPage flag; each entry has an id, a name and an image
 * field named img rather than image.
 */
package com.branemex.heyi.bean;

import java.util.List;

/**
 * 分类子标签分页（label/page）
 */
public class LabelPageBean {
    private List<ListBean> list;
    private boolean lastPage;

    public List<ListBean> getList() {
        return list;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public static class ListBean {
        private int id;
        private String name;
        private String img;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }
    }
}
