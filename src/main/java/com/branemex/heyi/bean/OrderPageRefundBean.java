/*
 * Carries one page of refund records plus a lastPage flag. Each record holds an id, title, refund
 * state, freight amount and cause, together with the products of that order; each product has a
 * goods id, title, image, purchase note, quantity and unit price.
 */
package com.branemex.heyi.bean;

import java.util.List;

/**
 * 我的退款分页（order/pageRefund）
 */
public class OrderPageRefundBean {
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
        private String title;
        private int refund;//0 未退款，1 退款中，2 已退款
        /**
         * freight_price is kept apart from the product lines, which store price and number
         * separately; a line of number 2 at price 15.5 is worth 31.0 only after multiplying.
         */
        private double freight_price;
        private String cause;
        /**
         * Null unless filled in and returned by reference.
         */
        private List<ListOrderProductBean> listOrderProduct;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getRefund() {
            return refund;
        }

        public double getFreight_price() {
            return freight_price;
        }

        public String getCause() {
            return cause;
        }

        public List<ListOrderProductBean> getListOrderProduct() {
            return listOrderProduct;
        }

        public static class ListOrderProductBean {
            private int goods_id;
            private String title;
            private String image;
            /**
             * Raw text; CartBean documents "##" as a line break in its field of the same name, and
             * nothing here converts it.
             */
            private String buy_remark;
            private int number;
            private double price;

            public int getGoods_id() {
                return goods_id;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getBuy_remark() {
                return buy_remark;
            }

            public int getNumber() {
                return number;
            }

            public double getPrice() {
                return price;
            }
        }
    }
}
