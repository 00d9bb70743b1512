// Stand-in for the MVVMHabit library's BaseResponse, written from this app's callers.
package me.goldze.mvvmhabit.http;

public class BaseResponse<T> {
    private int code;
    private String msg;
    private T info;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getInfo() {
        return info;
    }
}
