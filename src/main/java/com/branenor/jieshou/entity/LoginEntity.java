/*
 * Holds an int id and a token string, both exposed through getters only.
 */
package com.branenor.jieshou.entity;

public class LoginEntity {
    private int id;
    private String token;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }
}
