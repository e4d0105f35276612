/*
 * Serializable holder for one cart addition: a specification id plus two strings for sizes and
 * quantities. It is filled either by the three-argument constructor or by setters after the
 * no-argument one.
 */
package com.branemex.heyi.bean;

import java.io.Serializable;

/**
 * 功能：购物车操作之添加实体类
 */
public class CartAddBean implements Serializable {

    /**
     * 规格id
     */
    private int specificationId;
    /**
     * 尺码数量
     */
    private String sizeArray;

    /**
     * 购买的数量数量
     */
    private String numberArray;

    /**
     * Leaves specificationId at 0 and both strings null until the setters run.
     */
    public CartAddBean() {
    }

    /**
     * sizeArray and numberArray are stored as given; this class neither splits them nor checks
     * that their entries line up.
     */
    public CartAddBean(int specificationId, String sizeArray, String numberArray) {
        this.specificationId = specificationId;
        this.sizeArray = sizeArray;
        this.numberArray = numberArray;
    }

    public int getSpecificationId() {
        return specificationId;
    }

    public void setSpecificationId(int specificationId) {
        this.specificationId = specificationId;
    }

    public String getSizeArray() {
        return sizeArray;
    }

    public void setSizeArray(String sizeArray) {
        this.sizeArray = sizeArray;
    }

    public String getNumberArray() {
        return numberArray;
    }

    public void setNumberArray(String numberArray) {
        this.numberArray = numberArray;
    }
}
