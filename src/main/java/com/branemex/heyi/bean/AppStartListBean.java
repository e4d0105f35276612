/*
 * Read-only holder of a single image field, filled by JSON parsing.
 */
package com.branemex.heyi.bean;

/**
 * 启动图 / 引导页（app/start/list, app/guidance/list）
 */
public class AppStartListBean {
    private String image;

    public String getImage() {
        return image;
    }
}
