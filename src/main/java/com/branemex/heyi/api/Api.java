/*
 * Hands out one Retrofit ApiService per host type, built lazily and cached. A host's base URL
 * comes from setBaseUrl, then a system property, then the local default, and always ends in a
 * slash. getDefault rebuilds the service whenever the resolved URL differs from the cached one, so
 * a URL change applies on the next call. Every static method is synchronized on the class.
 */
package com.branemex.heyi.api;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口：getDefault(1) 为商城服务器，getDefault(1001) 为微信 OAuth 接口。
 * 服务器地址是设置项：setBaseUrl(hostType, url)，或系统属性 heyi.api.url / heyi.wx.url，默认指向本机。
 */
public class Api {
    public static final int HOST_SHOP = 1;
    public static final int HOST_WX = 1001;

    private static final String DEFAULT_URL = "http://localhost:8080/";

    private static final Map<Integer, String> baseUrls = new HashMap<>();
    private static final Map<Integer, Api> apis = new HashMap<>();

    private final String baseUrl;
    private final ApiService service;

    private Api(String baseUrl) {
        this.baseUrl = baseUrl;
        // 15-second connect, read and write timeouts apply to every call through this service.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        service = retrofit.create(ApiService.class);
    }

    public static synchronized void setBaseUrl(int hostType, String url) {
        baseUrls.put(hostType, url);
    }

    public static synchronized String getBaseUrl(int hostType) {
        String url = baseUrls.get(hostType);
        if (url == null) {
            // Only HOST_WX reads the wx property; any other host type, known or not, falls back to
            // the shop property.
            url = System.getProperty(hostType == HOST_WX ? "heyi.wx.url" : "heyi.api.url", DEFAULT_URL);
        }
        return url.endsWith("/") ? url : url + "/";
    }

    public static synchronized ApiService getDefault(int hostType) {
        String url = getBaseUrl(hostType);
        Api api = apis.get(hostType);
        // Comparing URLs means setBaseUrl needs no cache reset; the old instance is simply
        // replaced.
        if (api == null || !api.baseUrl.equals(url)) {
            api = new Api(url);
            apis.put(hostType, api);
        }
        return api.service;
    }
}
