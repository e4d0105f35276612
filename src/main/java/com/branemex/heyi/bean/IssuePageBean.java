/*
 * Carries one page of question-and-answer entries plus a lastPage flag; each entry is a read-only
 * name and content pair.
 */
package com.branemex.heyi.bean;

import java.util.List;

/**
 * 常见问题分页（issue/page）
 */
public class IssuePageBean {
    private List<ListBean> list;
    private boolean lastPage;

    public List<ListBean> getList() {
        return list;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public static class ListBean {
        private String name;
        private String content;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }
    }
}
