/*
 * Lazily builds one Retrofit with the custom Gson converter and the RxJava 2 call adapter, and
 * hands out service proxies from it. The base address is read only once, in the constructor, so
 * the api.base.url property takes effect only if it is set before the first getInstance call.
 */
package com.branenor.jieshou.utils.net;

import com.branenor.jieshou.R;
import com.branenor.jieshou.app.AppApplication;
import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The app's Retrofit. Base address: system property "api.base.url", else R.string.api_base_url.
 */
public class RetrofitClient {
    private static final Gson GSON = new Gson();
    private static RetrofitClient instance;
    private final Retrofit retrofit;

    private RetrofitClient() {
        String url = System.getProperty("api.base.url", AppApplication.getInstance().getString(R.string.api_base_url));
        retrofit = new Retrofit.Builder()
                .addConverterFactory(new CustomGsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(url)
                .build();
    }

    /**
     * Synchronized so that two threads cannot each build a client on first use.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public static Gson getGson() {
        return GSON;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
