/*
 * One page of balance records plus a last-page flag; each entry carries a title, a time, a state
 * and an amount, all read-only.
 */
package com.branemex.heyi.bean;

import java.util.List;

/**
 * 余额明细分页（balance/record/page）
 */
public class BalanceRecordPageBean {
    private List<ListBean> list;
    private boolean lastPage;

    public List<ListBean> getList() {
        return list;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public static class ListBean {
        private String title;
        private String update_time;
        private int state;//0 收入
        /**
         * Kept as a string, so any arithmetic must parse it first.
         */
        private String price;

        public String getTitle() {
            return title;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public int getState() {
            return state;
        }

        public String getPrice() {
            return price;
        }
    }
}
