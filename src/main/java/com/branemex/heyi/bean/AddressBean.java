/*
 * One page of shipping addresses plus a last-page flag. Field names double as JSON keys under
 * Gson's default mapping, so renaming one changes what is read. Both classes are Serializable, so
 * they can go into a Bundle or Intent.
 */
package com.branemex.heyi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址分页（address/page）；ListBean 也是 address/get 的数据
 */
public class AddressBean implements Serializable {
    private List<ListBean> list;
    /**
     * True when no later page exists, which is where paging stops.
     */
    private boolean lastPage;

    public List<ListBean> getList() {
        return list;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public static class ListBean implements Serializable {
        private int id;
        private String name;
        private String mobile;
        private String province;
        private String city;
        private String region;
        private String detailed_address;
        private int is_choice;//1 = 默认地址

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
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

        public int getIs_choice() {
            return is_choice;
        }

        /**
         * The only setter, so the default flag can be changed locally without fetching the address
         * again.
         */
        public void setIs_choice(int is_choice) {
            this.is_choice = is_choice;
        }
    }
}
