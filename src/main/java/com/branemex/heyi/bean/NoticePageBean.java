/*
 * Carries one page of notices plus a lastPage flag. A single ListBean type covers every notice
 * kind, so each entry has fields for shipping (express number, phone, company), for refunds
 * (amount, state, cause, order id) and for navigation (mold, entity_id, url). Fields that a given
 * notice does not carry stay null or 0.
 */
package com.branemex.heyi.bean;

import java.util.List;

/**
 * 消息中心分页（notice/page）：type 2 物流，1 退款，0 通知
 */
public class NoticePageBean {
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
        private String content;
        private String image;
        private String create_time;
        private String update_time;
        private int state;
        /**
         * logistics_id is a String while the other ids are ints, so it must be compared with
         * equals("0"), not ==, and it can be null.
         */
        private String logistics_id;//"0" = 圆通
        private String express_id;
        private int sum_order_id;
        private String phone;
        private String logistics;
        /**
         * entity_id holds a numeric target and url a web address; which of the two applies depends
         * on mold.
         */
        private int mold;//0 商品，1 专场，2 网页，3 积分商品，6 分类
        private int entity_id;
        /**
         * islose is an int flag, not a boolean, so it is tested by value.
         */
        private int islose;
        private String url;
        /**
         * refund is a double amount and refund_state a separate int status; nothing here links the
         * two.
         */
        private double refund;
        private int refund_state;
        private String cause;
        private int order_id;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public int getState() {
            return state;
        }

        public String getLogistics_id() {
            return logistics_id;
        }

        public String getExpress_id() {
            return express_id;
        }

        public int getSum_order_id() {
            return sum_order_id;
        }

        public String getPhone() {
            return phone;
        }

        public String getLogistics() {
            return logistics;
        }

        public int getMold() {
            return mold;
        }

        public int getEntity_id() {
            return entity_id;
        }

        public int getIslose() {
            return islose;
        }

        public String getUrl() {
            return url;
        }

        public double getRefund() {
            return refund;
        }

        public int getRefund_state() {
            return refund_state;
        }

        public String getCause() {
            return cause;
        }

        public int getOrder_id() {
            return order_id;
        }
    }
}
