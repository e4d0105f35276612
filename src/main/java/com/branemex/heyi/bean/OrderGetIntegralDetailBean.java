/*
 * Holds the detail of one points order: the mall item and parent order ids, state, points,
 * delivery status and time, the receiver's name, phone and split address, and the shipment's
 * express number, phone and company. Every field is read-only after the object is filled in, and
 * all times are kept as unparsed strings.
 */
package com.branemex.heyi.bean;

/**
 * 积分订单详情（order/getIntegralDetail）
 */
public class OrderGetIntegralDetailBean {
    /**
     * Both ids are ints and read as 0 when absent.
     */
    private int integral_mall_id;
    private int sum_order_id;
    private int state;
    private int integral;
    private int delivery_status;
    private String title;
    private String image;
    private String remark;
    private String create_time;
    private String delivery_time;
    private String order_number;
    private String rec_name;
    private String rec_mobile;
    /**
     * The address is split into four strings; a full address has to be joined in order, and any
     * part can be null.
     */
    private String province;
    private String city;
    private String region;
    private String detailed_address;
    /**
     * express_id is a string, unlike the int ids above, so leading zeros or letters are kept as
     * they are.
     */
    private String express_id;
    private String phone;
    private String logistics;

    public int getIntegral_mall_id() {
        return integral_mall_id;
    }

    public int getSum_order_id() {
        return sum_order_id;
    }

    public int getState() {
        return state;
    }

    public int getIntegral() {
        return integral;
    }

    public int getDelivery_status() {
        return delivery_status;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public String getOrder_number() {
        return order_number;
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
