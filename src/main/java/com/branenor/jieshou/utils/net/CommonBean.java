package com.branenor.jieshou.utils.net;

/**
 * The outer envelope of every reply: ret (200 on success), msg and data.
 */
public class CommonBean {
    private int ret;
    private String msg;
    private Object data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
