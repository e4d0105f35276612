/*
 * Pairs a URL string with an int type code; isVide reports true only when that code equals 1.
 */
package com.branemex.heyi.bean;

public class BannerProBean {
    public String imgUrl;
    public int type;//0:图片；1:视频地址

    public BannerProBean(String imgUrl, int type) {
        this.imgUrl = imgUrl;
        this.type = type;
    }

    public boolean isVide() {
        return type == 1;
    }
}
