/*
 * Plain data holder for one zone label record and its list of child item records. Every field has
 * a matching getter and setter that do no validation, conversion or copying. The outer object and
 * each ChildrenBean are filled and read on their own; the only link between them is the children
 * list. Field and accessor names keep their snake_case spelling, so any mapping by property name
 * depends on these exact spellings. Primitive long and double fields read as 0 when never set, so
 * 0 cannot be told apart from a value that was never supplied.
 */
package com.branemex.heyi.bean;

import java.util.List;

/**
 * Describe: 专区标签
 */

public class ZonePageLabelBeanNew
{

    /**
     * Stored and returned as given; no check is made that the text is non-empty or well formed.
     */
    private String image;
    /**
     * Primitive long, so it reads as 0 rather than null when never assigned.
     */
    private long explosive;
    /**
     * Kept as text and never parsed here, so any date handling, comparison or formatting is left
     * to the caller.
     */
    private String create_time;
    /**
     * Plain number with no range check; any ordering by it happens outside this class.
     */
    private long sort;
    private long putaway;
    /**
     * Declared as Object, so callers must check the runtime type before casting; ChildrenBean
     * declares its own content as a String instead.
     */
    private Object content;
    private String update_time;
    /**
     * Stored separately from sort, and nothing here keeps the two values consistent.
     */
    private long home_show_sort;
    private String name;
    /**
     * Identifier of this record; each ChildrenBean carries its own id field, set independently of
     * this one.
     */
    private long id;
    private long state;
    private long home_show_id;
    private long shipments_land_id;
    private long label_id;
    /**
     * Null until setChildren is called, so callers must handle a null list as well as an empty
     * one.
     */
    private List<ChildrenBean> children;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getExplosive() {
        return explosive;
    }

    public void setExplosive(long explosive) {
        this.explosive = explosive;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public long getSort() {
        return sort;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }

    public long getPutaway() {
        return putaway;
    }

    public void setPutaway(long putaway) {
        this.putaway = putaway;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public long getHome_show_sort() {
        return home_show_sort;
    }

    public void setHome_show_sort(long home_show_sort) {
        this.home_show_sort = home_show_sort;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getState() {
        return state;
    }

    public void setState(long state) {
        this.state = state;
    }

    public long getHome_show_id() {
        return home_show_id;
    }

    public void setHome_show_id(long home_show_id) {
        this.home_show_id = home_show_id;
    }

    public long getShipments_land_id() {
        return shipments_land_id;
    }

    public void setShipments_land_id(long shipments_land_id) {
        this.shipments_land_id = shipments_land_id;
    }

    public long getLabel_id() {
        return label_id;
    }

    public void setLabel_id(long label_id) {
        this.label_id = label_id;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list, or to
     * the one returned by getChildren, alter this object's contents.
     */
    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    /**
     * Static nested type, so instances can be created without an outer ZonePageLabelBeanNew; each
     * holds one child item's values and keeps no reference back to its parent.
     */
    public static class ChildrenBean {

        /**
         * Stored independently of secondary_classify_id; no check ties the two together.
         */
        private long primary_classify_id;
        private long number_order;
        private long del;
        private String title;
        private long putaway;
        private long supply;
        private long sales;
        private String content;
        /**
         * Object-typed like video_url, introduction, virtual_sales, buyer and brand_id: whatever
         * value is assigned is kept as is, and callers must test its type before use.
         */
        private Object video_image;
        private long number;
        private long special_zone;
        private String update_time;
        private long week_sales;
        private Object video_url;
        private long fz;
        /**
         * Held as a binary double, so decimal amounts such as 0.1 are not stored exactly and sums
         * of many prices can drift by tiny fractions.
         */
        private double price;
        private long integral;
        /**
         * Text like the other *_time fields; today_sales, yesterday_sales and week_sales each sit
         * beside a matching time string, and nothing here keeps a count and its time in step.
         */
        private String today_sales_time;
        private long id;
        private long colour_scheme_id;
        private String tag;
        private Object introduction;
        private String image;
        private Object virtual_sales;
        private String create_time;
        private long goods_bazaar_id;
        /**
         * Also a double, with the same inexact decimal behaviour as price.
         */
        private double weight;
        private Object buyer;
        private Object brand_id;
        private long shop_id;
        private long yesterday_sales;
        private long secondary_classify_id;
        /**
         * Held as text, so leading zeros or letters survive exactly as given.
         */
        private String serial;
        private String week_sales_time;
        private long today_sales;
        private String yesterday_sales_time;
        private long shipments_land_id;
        /**
         * Stored independently of number; no check relates the two values.
         */
        private long already_number;
        /**
         * The only camelCase field in this class, so name-based mapping looks for todayNumber
         * rather than a snake_case spelling.
         */
        private long todayNumber;

        public long getPrimary_classify_id() {
            return primary_classify_id;
        }

        public void setPrimary_classify_id(long primary_classify_id) {
            this.primary_classify_id = primary_classify_id;
        }

        public long getNumber_order() {
            return number_order;
        }

        public void setNumber_order(long number_order) {
            this.number_order = number_order;
        }

        public long getDel() {
            return del;
        }

        public void setDel(long del) {
            this.del = del;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getPutaway() {
            return putaway;
        }

        public void setPutaway(long putaway) {
            this.putaway = putaway;
        }

        public long getSupply() {
            return supply;
        }

        public void setSupply(long supply) {
            this.supply = supply;
        }

        public long getSales() {
            return sales;
        }

        public void setSales(long sales) {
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

        public long getNumber() {
            return number;
        }

        public void setNumber(long number) {
            this.number = number;
        }

        public long getSpecial_zone() {
            return special_zone;
        }

        public void setSpecial_zone(long special_zone) {
            this.special_zone = special_zone;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public long getWeek_sales() {
            return week_sales;
        }

        public void setWeek_sales(long week_sales) {
            this.week_sales = week_sales;
        }

        public Object getVideo_url() {
            return video_url;
        }

        public void setVideo_url(Object video_url) {
            this.video_url = video_url;
        }

        public long getFz() {
            return fz;
        }

        public void setFz(long fz) {
            this.fz = fz;
        }

        public double getPrice() {
            return price;
        }

        /**
         * Accepts any double, including negatives and NaN, without a check.
         */
        public void setPrice(double price) {
            this.price = price;
        }

        public long getIntegral() {
            return integral;
        }

        public void setIntegral(long integral) {
            this.integral = integral;
        }

        public String getToday_sales_time() {
            return today_sales_time;
        }

        public void setToday_sales_time(String today_sales_time) {
            this.today_sales_time = today_sales_time;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getColour_scheme_id() {
            return colour_scheme_id;
        }

        public void setColour_scheme_id(long colour_scheme_id) {
            this.colour_scheme_id = colour_scheme_id;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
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

        public long getGoods_bazaar_id() {
            return goods_bazaar_id;
        }

        public void setGoods_bazaar_id(long goods_bazaar_id) {
            this.goods_bazaar_id = goods_bazaar_id;
        }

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

        public long getShop_id() {
            return shop_id;
        }

        public void setShop_id(long shop_id) {
            this.shop_id = shop_id;
        }

        public long getYesterday_sales() {
            return yesterday_sales;
        }

        public void setYesterday_sales(long yesterday_sales) {
            this.yesterday_sales = yesterday_sales;
        }

        public long getSecondary_classify_id() {
            return secondary_classify_id;
        }

        public void setSecondary_classify_id(long secondary_classify_id) {
            this.secondary_classify_id = secondary_classify_id;
        }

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

        public long getToday_sales() {
            return today_sales;
        }

        public void setToday_sales(long today_sales) {
            this.today_sales = today_sales;
        }

        public String getYesterday_sales_time() {
            return yesterday_sales_time;
        }

        public void setYesterday_sales_time(String yesterday_sales_time) {
            this.yesterday_sales_time = yesterday_sales_time;
        }

        public long getShipments_land_id() {
            return shipments_land_id;
        }

        public void setShipments_land_id(long shipments_land_id) {
            this.shipments_land_id = shipments_land_id;
        }

        public long getAlready_number() {
            return already_number;
        }

        public void setAlready_number(long already_number) {
            this.already_number = already_number;
        }

        public long getTodayNumber() {
            return todayNumber;
        }

        public void setTodayNumber(long todayNumber) {
            this.todayNumber = todayNumber;
        }
    }
}
