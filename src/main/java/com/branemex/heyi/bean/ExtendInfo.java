/*
 * Holds four string values with getters and setters and no other logic. Each value starts null and
 * reads back exactly what was last set.
 */
package com.branemex.heyi.bean;

public class ExtendInfo {
    private String balance;//余额
    private String collect;//优惠券
    private String discount;//折扣
    private String record;//交易记录


    /**
     * Kept as a String, so any numeric use of balance needs parsing by the caller.
     */
    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }


}
