/*
 * Carries one page of the user's orders plus a lastPage flag. Each ListBean is one parent order,
 * and its order_type decides which of two nested details applies. GoodsOrderBean covers goods
 * orders, with product lines, money amounts, receiver address, shipping data and timestamps;
 * IntegralMallOrderBean covers points orders. Only GoodsOrderBean and its product lines implement
 * Serializable, so a goods order can be written out on its own while the page and points orders
 * cannot.
 */
package com.branemex.heyi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单分页（order/pageUser）；GoodsOrderBean 也是 order/getGoodsDetail 的数据
 */
public class OrderPageUserBean {
    /**
     * Returned by reference; null unless filled in.
     */
    private List<ListBean> list;
    private boolean lastPage;

    public List<ListBean> getList() {
        return list;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public static class ListBean {
        private int id;//总订单 id
        private int order_type;//0 商品订单，其他为积分订单
        /**
         * This is the parent order's state; GoodsOrderBean and IntegralMallOrderBean each keep
         * their own state field, which may hold a different value.
         */
        private int state;
        private String create_time;
        /**
         * shipmentsLandTitle exists both here and inside GoodsOrderBean as separate fields;
         * nothing here copies one into the other.
         */
        private String shipmentsLandTitle;
        /**
         * Nothing here makes sure that exactly one of goodsOrder and integralMallOrder is set, so
         * either getter can return null; read order_type before choosing one.
         */
        private GoodsOrderBean goodsOrder;
        private IntegralMallOrderBean integralMallOrder;

        public int getId() {
            return id;
        }

        public int getOrder_type() {
            return order_type;
        }

        public int getState() {
            return state;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getShipmentsLandTitle() {
            return shipmentsLandTitle;
        }

        public GoodsOrderBean getGoodsOrder() {
            return goodsOrder;
        }

        public IntegralMallOrderBean getIntegralMallOrder() {
            return integralMallOrder;
        }

        /**
         * Fields are primitives, Strings and a list of Serializable product lines, so the whole
         * object can go through Java serialization as long as the List implementation is
         * serializable. No serialVersionUID is declared, so the JVM derives one from the class
         * shape.
         */
        public static class GoodsOrderBean implements Serializable {
            private int id;
            /**
             * sum_order_id is separate from ListBean's id, and nothing here checks that the two
             * agree.
             */
            private int sum_order_id;
            private int state;
            private int goods_variation;
            /**
             * All money amounts are doubles stored as given; this class derives no total from
             * them.
             */
            private double refund_price;
            private double total_price;
            private double freight_price;
            private double discount_coupon_price;
            private double total_weight;
            private String shipmentsLandTitle;
            /**
             * Returned by reference and replaceable through setListOrderProduct(); code still
             * holding the old list keeps seeing the old contents after a replacement.
             */
            private List<ListOrderProductBean> listOrderProduct;
            private int delivery_status;
            private String express_id;
            private String phone;
            private String logistics;
            /**
             * The receiver's name, phone and four-part address are separate strings, and any of
             * them may be null.
             */
            private String rec_name;
            private String rec_mobile;
            private String province;
            private String city;
            private String region;
            private String detailed_address;
            private String order_number;
            /**
             * Timestamps are raw strings; payment, delivery and refund times are separate fields
             * that stay null unless filled in.
             */
            private String create_time;
            private String pay_finished_time;
            private String delivery_time;
            private String refund_time;
            private String cause;

            public int getId() {
                return id;
            }

            public int getSum_order_id() {
                return sum_order_id;
            }

            public int getState() {
                return state;
            }

            public int getGoods_variation() {
                return goods_variation;
            }

            public double getRefund_price() {
                return refund_price;
            }

            public double getTotal_price() {
                return total_price;
            }

            public double getFreight_price() {
                return freight_price;
            }

            public double getDiscount_coupon_price() {
                return discount_coupon_price;
            }

            public double getTotal_weight() {
                return total_weight;
            }

            public String getShipmentsLandTitle() {
                return shipmentsLandTitle;
            }

            /**
             * One of the few setters here, so this value can be overwritten after the object is
             * filled in.
             */
            public void setShipmentsLandTitle(String shipmentsLandTitle) {
                this.shipmentsLandTitle = shipmentsLandTitle;
            }

            public List<ListOrderProductBean> getListOrderProduct() {
                return listOrderProduct;
            }

            public void setListOrderProduct(List<ListOrderProductBean> listOrderProduct) {
                this.listOrderProduct = listOrderProduct;
            }

            public int getDelivery_status() {
                return delivery_status;
            }

            public String getExpress_id() {
                return express_id;
            }

            public String getPhone() {
                return phone;
            }

            public String getLogistics() {
                return logistics;
            }

            public String getRec_name() {
                return rec_name;
            }

            public String getRec_mobile() {
                return rec_mobile;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getRegion() {
                return region;
            }

            public String getDetailed_address() {
                return detailed_address;
            }

            public String getOrder_number() {
                return order_number;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getPay_finished_time() {
                return pay_finished_time;
            }

            public String getDelivery_time() {
                return delivery_time;
            }

            public String getRefund_time() {
                return refund_time;
            }

            public String getCause() {
                return cause;
            }

            /**
             * One product line of a goods order. goods_id, title, image, number and buy_remark
             * have setters while price, refund, group_state and cause do not, so code can change
             * what is shown and the quantity but not the price or the refund state.
             */
            public static class ListOrderProductBean implements Serializable {
                private int goods_id;
                private String title;
                private String image;
                private double price;
                /**
                 * price is per unit and number is a count; a line of number 2 at price 15.5 comes
                 * to 31.0 only once they are multiplied.
                 */
                private int number;
                private String buy_remark;
                /**
                 * OrderPageRefundBean also documents 1 as refund in progress, so refund values are
                 * not limited to 0 and 2.
                 */
                private int refund;//0 未退款，2 已退款
                private int group_state;//0 拼团失败
                private String cause;
                private String create_time;
                private String update_time;

                public int getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(int goods_id) {
                    this.goods_id = goods_id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public double getPrice() {
                    return price;
                }

                public int getNumber() {
                    return number;
                }

                public void setNumber(int number) {
                    this.number = number;
                }

                public String getBuy_remark() {
                    return buy_remark;
                }

                public void setBuy_remark(String buy_remark) {
                    this.buy_remark = buy_remark;
                }

                public int getRefund() {
                    return refund;
                }

                public int getGroup_state() {
                    return group_state;
                }

                public String getCause() {
                    return cause;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public void setUpdate_time(String update_time) {
                    this.update_time = update_time;
                }
            }
        }

        /**
         * Points order detail: one item with title, image and points, plus its own state, delivery
         * status and shipping strings. Unlike GoodsOrderBean it does not implement Serializable,
         * and it has no receiver address or timestamps.
         */
        public static class IntegralMallOrderBean {
            private int id;
            private int state;
            private String title;
            private String image;
            private int integral;
            private int delivery_status;
            private String express_id;
            private String phone;
            private String logistics;

            public int getId() {
                return id;
            }

            public int getState() {
                return state;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public int getIntegral() {
                return integral;
            }

            public int getDelivery_status() {
                return delivery_status;
            }

            public String getExpress_id() {
                return express_id;
            }

            public String getPhone() {
                return phone;
            }

            public String getLogistics() {
                return logistics;
            }
        }
    }
}
