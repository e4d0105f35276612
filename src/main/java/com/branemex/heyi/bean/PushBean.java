/*
 * Holds a push message's title and content; with only getters, both stay null unless set
 * reflectively.
 */
package com.branemex.heyi.bean;

/**
 * 推送透传内容
 */
public class PushBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
