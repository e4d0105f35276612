/*
 * Sign-in calendar: a list of day cells plus a time string, today's sign flag, a day count and
 * integral points. Each cell may nest a SignUserBean that holds its own integral.
 */
package com.branemex.heyi.bean;

import java.util.List;

/**
 * 签到记录（sign/user/list）
 */
public class SignUserListBean {
    private List<SignUserBaseBean> signUserBase;
    private String time;
    private int sign;//1 = 今日已签到
    private int days;
    private int integral;

    public List<SignUserBaseBean> getSignUserBase() {
        return signUserBase;
    }

    public String getTime() {
        return time;
    }

    public int getSign() {
        return sign;
    }

    public int getDays() {
        return days;
    }

    public int getIntegral() {
        return integral;
    }

    public static class SignUserBaseBean {
        private boolean occupy;//占位格
        private int day;//本月第一天前的空格数
        private int choice;//1 = 已签到
        private String time;
        private SignUserBean signUser;

        /**
         * Used when cells come from the response; occupy stays false.
         */
        public SignUserBaseBean() {
        }

        /**
         * Builds a padding cell with no day data, so getTime and getSignUser return null for it.
         */
        public SignUserBaseBean(boolean occupy) {
            this.occupy = occupy;
        }

        public boolean isOccupy() {
            return occupy;
        }

        public int getDay() {
            return day;
        }

        public int getChoice() {
            return choice;
        }

        public String getTime() {
            return time;
        }

        /**
         * Null when the cell has no signUser entry.
         */
        public SignUserBean getSignUser() {
            return signUser;
        }

        public static class SignUserBean {
            private int integral;

            public int getIntegral() {
                return integral;
            }
        }
    }
}
