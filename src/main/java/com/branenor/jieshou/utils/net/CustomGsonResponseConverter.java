/*
 * Turns a Retrofit response body into the target type by first reading it as a CommonBean
 * envelope, then passing a rebuilt JSON string to the type's Gson adapter. A non-200 ret becomes a
 * code, empty data and msg object; a 200 response yields the data, decrypted first when it arrives
 * as a string.
 */
package com.branenor.jieshou.utils.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import me.goldze.mvvmhabit.utils.KLog;

import okhttp3.ResponseBody;

import retrofit2.Converter;

class CustomGsonResponseConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private final String isDecryp = "Y";  //是否需要解密


    CustomGsonResponseConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            String originalBody = value.string();

            KLog.e("originalBody1=" + originalBody);
            CommonBean commonBean = RetrofitClient.getGson().fromJson(originalBody, CommonBean.class);
            String strBody;
            if (commonBean.getRet()!=200){
                // For example, ret 404 with msg "x" gives {"code": 404,"data": {},"msg": "x"};
                // Gson quoting escapes the message, and a null msg becomes "null".
                strBody = "{\"code\": " + commonBean.getRet() + ",\"data\": {},\"msg\": " + RetrofitClient.getGson().toJson(String.valueOf(commonBean.getMsg())) + "}";

            }else {
                // Data sent as a string is encrypted; any other data is plain JSON.
                if (!(commonBean.getData() instanceof String)) {
                    strBody = RetrofitClient.getGson().toJson(commonBean.getData());
                } else {
                    strBody = AESCipherforJiaMi.desEncrypt((String) commonBean.getData());
                }
            }

            KLog.e("originalBody2=" + strBody);
            // The rebuilt string must match the shape the adapter expects for T.
            return adapter.fromJson(strBody);

        } catch (Exception ex) {
            ex.printStackTrace();
            // Any parse or decrypt error is rethrown unchecked, keeping only its message.
            throw new RuntimeException(ex.getMessage());
        } finally {
            // Closing in finally releases the body even when conversion fails.
            value.close();
        }
    }
}
