/*
 * Server reply envelope; success() is true only when code is exactly the string "200".
 */
package com.branemex.common.basebean;

import java.io.Serializable;

/**
 * 服务器统一返回：{"code":"200","desc":"...","data":...}
 */
public class BaseRespose<T> implements Serializable {
    public String code;
    public String desc;
    public T data;

    public boolean success() {
        return "200".equals(code);
    }
}
