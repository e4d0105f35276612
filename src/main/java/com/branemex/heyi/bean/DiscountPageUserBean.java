/*
 * Carries one page of the user's coupons plus a lastPage flag; each entry gives state, face value,
 * name, minimum spend, and its start and end times as strings.
 */
package com.branemex.heyi.bean;

import java.util.List;

/**
 * 我的优惠券分页（discount/pageUser）
 */
public class DiscountPageUserBean {
    private List<ListBean> list;
    /**
     * Defaults to false when not filled in, so a response without it reads as not being the last
     * page.
     */
    private boolean lastPage;

    public List<ListBean> getList() {
        return list;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public static class ListBean {
        private int state;
        private double price;
        private String name;
        private double service_conditions_sum;
        /**
         * Both times stay as unparsed strings, so any date comparison or formatting must parse
         * them first.
         */
        private String create_time;
        private String end_time;

        public int getState() {
            return state;
        }

        public double getPrice() {
            return price;
        }

        public String getName() {
            return name;
        }

        public double getService_conditions_sum() {
            return service_conditions_sum;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
