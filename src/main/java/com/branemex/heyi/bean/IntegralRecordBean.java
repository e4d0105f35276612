/*
 * Carries one page of points history plus a lastPage flag; each entry has a title, an update time
 * string, a state and an integral amount.
 */
package com.branemex.heyi.bean;

import java.util.List;

/**
 * 积分明细分页（integral/record/page）
 */
public class IntegralRecordBean {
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
        private int state;//0 获得，1 消费
        /**
         * integral is stored as given; whether an entry adds or subtracts is read from state, not
         * from the sign of this value.
         */
        private int integral;

        public String getTitle() {
            return title;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public int getState() {
            return state;
        }

        public int getIntegral() {
            return integral;
        }
    }
}
