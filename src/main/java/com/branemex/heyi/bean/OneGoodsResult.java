/*
 * Holds a goods-listing result as three levels of plain data. The outer object carries total
 * price, total weight and freight cost plus a list of ListShipmentsLandBean entries, each entry
 * carries its own list of ListGoodsBean records, and each record carries listing, stock and sales
 * fields. No method here computes anything; the totals are whatever a caller stores through the
 * setters and are not derived from the lists. None of the three classes implements Serializable,
 * unlike MyUserBean. Unset fields read as 0, 0.0 or null, the Java defaults, not the -1 and ""
 * that MyUserBean uses.
 */
package com.branemex.heyi.bean;

import java.util.List;

/**
 * Has no constructor of its own, so the default no-argument one is used and each field starts at
 * its Java default until a setter runs.
 */
public class OneGoodsResult {
    //总价
    private double totalPrice;
    //总重量
    private double totalWeight;
    //货运费用
    private double freightPrice;
    /**
     * Null until setListShipmentsLand is called; callers that iterate it must handle that case.
     */
    private List<ListShipmentsLandBean> listShipmentsLand;

    /**
     * Returns the stored value only; nothing in this class adds up the goods prices to produce it.
     */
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

    /**
     * Returns the held list itself, not a copy, so adding or removing entries through it changes
     * this result.
     */
    public List<ListShipmentsLandBean> getListShipmentsLand() {
        return listShipmentsLand;
    }

    /**
     * Stores the caller's list reference as is; later changes the caller makes to that list show
     * through the getter.
     */
    public void setListShipmentsLand(List<ListShipmentsLandBean> listShipmentsLand) {
        this.listShipmentsLand = listShipmentsLand;
    }

    /**
     * Static nested type, so entries can be built without an OneGoodsResult; each groups a list of
     * ListGoodsBean records with an id, title and priority.
     */
    public static class ListShipmentsLandBean {
        /**
         * Both time fields are kept as raw strings; no parsing or format check happens here.
         */
        private String update_time;

        private String create_time;
        // id
        private int id;
        // 标题
        private String title;
        // 顺序
        private int priority;

        /**
         * Null until set, like the outer list, so an entry given only its id and title has no
         * goods list.
         */
        private List<ListGoodsBean> listGoods;

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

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

        /**
         * Priority is only stored; this class does not sort entries or goods by it.
         */
        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        /**
         * Returns the stored list itself, so edits through it change this entry.
         */
        public List<ListGoodsBean> getListGoods() {
            return listGoods;
        }

        public void setListGoods(List<ListGoodsBean> listGoods) {
            this.listGoods = listGoods;
        }

        /**
         * One goods record; all of its fields are independent values with accessors, and none is
         * checked against or derived from another.
         */
        public static class ListGoodsBean {
            /**
             * Not tied to number or payNumber by any code here; each of these counts is set on its
             * own.
             */
            private int already_number;

            //对应出货地点id ",
            private int shipments_land_id;

            /**
             * Paired by name with secondary_classify_id further down; both are plain ints with no
             * link enforced between them.
             */
            private int primary_classify_id;

            //专区",
            private int special_zone;
            //'创建时间',
            private String create_time;
            //'更新时间',
            private String update_time;
            //'id',
            private int id;
            //'标题',
            private String title;
            //"图片",
            private String image;
            /**
             * Nullable text; as a reference field it reads null until set.
             */
            private String buy_remark;
            /**
             * Declared as Object, like material_id, virtual_sales, brand_id, video_url,
             * video_image and buyer, so it accepts any value and callers must check its type
             * before casting.
             */
            private Object introduction;
            /**
             * Kept alongside introduction but typed as String, so the two cannot be exchanged
             * without a cast.
             */
            private String content;
            //"库存",
            private int number;
            //"上架状态",
            private int putaway;
            //"重量",
            private double weight;
            //序列号",
            private String serial;
            //"色系id",
            private int colour_scheme_id;
            //"原价",
            private double price;
            //"素材id",
            private Object material_id;
            //"商铺id",
            private int shop_id;
            //"订单内排序",
            private int number_order;
            //"热卖",
            private int sales;
            //"今日热卖",
            private int today_sales;
            /**
             * The three *_time strings sit next to the daily, previous-day and weekly counts they
             * belong with by name; nothing here checks that a count and its time agree.
             */
            private String today_sales_time;
            //"前日热卖",
            private int yesterday_sales;
            private String yesterday_sales_time;
            //"周热卖",
            private int week_sales;
            private String week_sales_time;
            //支付数（实际销量）
            private int payNumber;
            //"积分",
            private int integral;
            //"供货价",
            private int supply;
            //"虚拟销量",
            private Object virtual_sales;
            //"品牌id",
            private Object brand_id;
            //"商品视频",
            private Object video_url;
            //"商品封面图",
            private Object video_image;
            //"商品仓库id ",
            private int goods_bazaar_id;
            //"二级分类id",
            private int secondary_classify_id;
            //"买家",
            private Object buyer;
            private int fz;

            public int getPrimary_classify_id() {
                return primary_classify_id;
            }

            public void setPrimary_classify_id(int primary_classify_id) {
                this.primary_classify_id = primary_classify_id;
            }

            /**
             * payNumber and sales are separate ints; setting one leaves the other unchanged.
             */
            public int getPayNumber() {
                return payNumber;
            }

            public void setPayNumber(int payNumber) {
                this.payNumber = payNumber;
            }

            public int getNumber_order() {
                return number_order;
            }

            public void setNumber_order(int number_order) {
                this.number_order = number_order;
            }

            /**
             * The accessors for del appear before the field itself, which Java allows since field
             * order does not matter to method bodies.
             */
            public int getDel() {
                return del;
            }

            public void setDel(int del) {
                this.del = del;
            }

            //"是否删除",
            private int del;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * An int flag with no set of allowed values enforced here; any int is stored.
             */
            public int getPutaway() {
                return putaway;
            }

            public void setPutaway(int putaway) {
                this.putaway = putaway;
            }

            /**
             * supply is an int while price is a double, so an expression mixing them is computed
             * in double.
             */
            public int getSupply() {
                return supply;
            }

            public void setSupply(int supply) {
                this.supply = supply;
            }

            public int getSales() {
                return sales;
            }

            public void setSales(int sales) {
                this.sales = sales;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public Object getVideo_image() {
                return video_image;
            }

            public void setVideo_image(Object video_image) {
                this.video_image = video_image;
            }

            /**
             * Stock count as a plain int; no code here stops it from going negative.
             */
            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public int getSpecial_zone() {
                return special_zone;
            }

            public void setSpecial_zone(int special_zone) {
                this.special_zone = special_zone;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public int getWeek_sales() {
                return week_sales;
            }

            public void setWeek_sales(int week_sales) {
                this.week_sales = week_sales;
            }

            public Object getVideo_url() {
                return video_url;
            }

            public void setVideo_url(Object video_url) {
                this.video_url = video_url;
            }

            public int getFz() {
                return fz;
            }

            public void setFz(int fz) {
                this.fz = fz;
            }

            public String getBuy_remark() {
                return buy_remark;
            }

            public void setBuy_remark(String buy_remark) {
                this.buy_remark = buy_remark;
            }

            /**
             * Stored as given; the outer totalPrice is a separate value and is not updated when
             * this changes.
             */
            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public String getToday_sales_time() {
                return today_sales_time;
            }

            public void setToday_sales_time(String today_sales_time) {
                this.today_sales_time = today_sales_time;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getColour_scheme_id() {
                return colour_scheme_id;
            }

            public void setColour_scheme_id(int colour_scheme_id) {
                this.colour_scheme_id = colour_scheme_id;
            }

            public Object getIntroduction() {
                return introduction;
            }

            public void setIntroduction(Object introduction) {
                this.introduction = introduction;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            /**
             * Returns Object, so a caller needing a number must check and cast it first.
             */
            public Object getVirtual_sales() {
                return virtual_sales;
            }

            public void setVirtual_sales(Object virtual_sales) {
                this.virtual_sales = virtual_sales;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public int getGoods_bazaar_id() {
                return goods_bazaar_id;
            }

            public void setGoods_bazaar_id(int goods_bazaar_id) {
                this.goods_bazaar_id = goods_bazaar_id;
            }

            /**
             * Like price, a change here does not update the outer totalWeight.
             */
            public double getWeight() {
                return weight;
            }

            public void setWeight(double weight) {
                this.weight = weight;
            }

            public Object getBuyer() {
                return buyer;
            }

            public void setBuyer(Object buyer) {
                this.buyer = buyer;
            }

            public Object getBrand_id() {
                return brand_id;
            }

            public void setBrand_id(Object brand_id) {
                this.brand_id = brand_id;
            }

            public int getShop_id() {
                return shop_id;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            public int getYesterday_sales() {
                return yesterday_sales;
            }

            public void setYesterday_sales(int yesterday_sales) {
                this.yesterday_sales = yesterday_sales;
            }

            public int getSecondary_classify_id() {
                return secondary_classify_id;
            }

            public void setSecondary_classify_id(int secondary_classify_id) {
                this.secondary_classify_id = secondary_classify_id;
            }

            /**
             * Serial is text, so leading zeros and letters are kept as given.
             */
            public String getSerial() {
                return serial;
            }

            public void setSerial(String serial) {
                this.serial = serial;
            }

            public String getWeek_sales_time() {
                return week_sales_time;
            }

            public void setWeek_sales_time(String week_sales_time) {
                this.week_sales_time = week_sales_time;
            }

            public int getToday_sales() {
                return today_sales;
            }

            public void setToday_sales(int today_sales) {
                this.today_sales = today_sales;
            }

            public Object getMaterial_id() {
                return material_id;
            }

            public void setMaterial_id(Object material_id) {
                this.material_id = material_id;
            }

            public String getYesterday_sales_time() {
                return yesterday_sales_time;
            }

            public void setYesterday_sales_time(String yesterday_sales_time) {
                this.yesterday_sales_time = yesterday_sales_time;
            }

            /**
             * Not checked against the id of the ListShipmentsLandBean that holds this record; the
             * two can differ.
             */
            public int getShipments_land_id() {
                return shipments_land_id;
            }

            public void setShipments_land_id(int shipments_land_id) {
                this.shipments_land_id = shipments_land_id;
            }

            public int getAlready_number() {
                return already_number;
            }

            public void setAlready_number(int already_number) {
                this.already_number = already_number;
            }

        }


    }
}
