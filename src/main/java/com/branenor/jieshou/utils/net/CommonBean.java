/*
 * Reply envelope holding a code, a message and untyped data, with getters only and no setters.
 */
package com.branenor.jieshou.utils.net;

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
