/*
 * One recommended brand: an id and a display name, with no setters.
 */
package com.branemex.heyi.bean;

/**
 * 热门品牌推荐（label/listPopularBrandRecommendation）
 */
public class ListPopularBrandRecommendationBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
