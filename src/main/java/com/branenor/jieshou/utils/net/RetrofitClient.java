package com.branenor.jieshou.utils.net;

import com.branenor.jieshou.R;
import com.branenor.jieshou.app.AppApplication;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The app's Retrofit. Base address: system property "api.base.url", else R.string.api_base_url.
 */
public class RetrofitClient {
    private static final Gson GSON = new Gson();
    private static volatile RetrofitClient instance;
    private final Retrofit retrofit;

    private RetrofitClient() {
        String url = System.getProperty("api.base.url");
        if (url == null || url.isEmpty()) {
            url = AppApplication.getInstance().getString(R.string.api_base_url);
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(CustomGsonConverterFactory.create(getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(url)
                .build();
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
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
