/*
 * Version info: an int version, a url and a content text; the int defaults to 0 if it is missing.
 */
package com.branemex.heyi.bean;

/**
 * 版本信息（version/versionClient）
 */
public class VersionClientBean {
    private int version;
    private String url;
    private String content;

    public int getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}
