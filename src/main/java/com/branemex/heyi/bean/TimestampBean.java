/*
 * Keeps one lazily created shared object holding a long timestamp, read and written through its
 * getter and setter.
 */
package com.branemex.heyi.bean;

import java.io.Serializable;

public class TimestampBean implements Serializable {
    private static TimestampBean instance = null;


    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    private TimestampBean() {//构造函数
    }

    public static TimestampBean getInstance() {
        if (instance == null) {
            instance = new TimestampBean();
        }
        return instance;
    }

    /**
     * Starts at zero and changes only through setTimestamp.
     */
    private long timestamp = 0l;

}
