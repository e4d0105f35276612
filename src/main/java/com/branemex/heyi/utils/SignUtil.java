/*
 * Computes a request signature from a map of parameters.
 */
package com.branemex.heyi.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 请求签名：去掉值为 null 的参数和 sign 本身，按参数名排序后拼成 k1=v1&k2=v2...，再取 MD5。
 */
public class SignUtil {

    public static String getSign(Map<String, Object> params) {
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() != null && !"sign".equals(entry.getKey())) {
                keys.add(entry.getKey());
            }
        }
        // Sorting gives a fixed order whatever the map's iteration order, so {b=2, a=1, sign=x,
        // c=null} becomes a=1&b=2 before hashing; uppercase names sort before lowercase ones.
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            // Each value is appended in its toString form, without any encoding.
            sb.append(key).append("=").append(params.get(key));
        }
        return MD5Util.md5Encode(sb.toString());
    }
}
