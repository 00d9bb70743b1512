/*
 * Turns each Retrofit response body into its declared type with CustomGsonResponseConverter. The
 * converter gets the Gson shared through RetrofitClient and that Gson's adapter for the type.
 * Request bodies get no converter here.
 */
package com.branenor.jieshou.utils.net;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class CustomGsonConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Gson gson = RetrofitClient.getGson();
        return new CustomGsonResponseConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }
}
