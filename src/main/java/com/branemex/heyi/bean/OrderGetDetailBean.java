package com.branemex.heyi.bean;

import java.util.List;

/**
 * 确认订单明细（order/getDetail）；立即购买时由 fastjson 从 OneGoodsResult 转来，故有 setter
 */
public class OrderGetDetailBean {
    private double totalPrice;
    private double totalWeight;
    private double freightPrice;
    private List<ListShipmentsLandBean> listShipmentsLand;

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(double totalWeight) {
        this.totalWeight = totalWeight;
    }

    public double getFreightPrice() {
        return freightPrice;
    }

    public void setFreightPrice(double freightPrice) {
        this.freightPrice = freightPrice;
    }

    public List<ListShipmentsLandBean> getListShipmentsLand() {
        return listShipmentsLand;
    }

    public void setListShipmentsLand(List<ListShipmentsLandBean> listShipmentsLand) {
        this.listShipmentsLand = listShipmentsLand;
    }

    public static class ListShipmentsLandBean {
        private String title;
        private List<ListGoodsBean> listGoods;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ListGoodsBean> getListGoods() {
            return listGoods;
        }

        public void setListGoods(List<ListGoodsBean> listGoods) {
            this.listGoods = listGoods;
        }

        public static class ListGoodsBean {
            private int id;
            private String title;
            private String image;
            private String buy_remark;//"##" 表示换行
            private int payNumber;
            private double price;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getBuy_remark() {
                return buy_remark;
            }

            public void setBuy_remark(String buy_remark) {
                this.buy_remark = buy_remark;
            }

            public int getPayNumber() {
                return payNumber;
            }

            public void setPayNumber(int payNumber) {
                this.payNumber = payNumber;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }
        }
    }
}
