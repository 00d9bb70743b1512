/*
 * Mutable profile bean holding nickname, avatar, mobile and sex, each with a getter and a setter.
 */
package com.branenor.jieshou.entity;

public class UserEntity {
    private String nickname;
    private String avatar;
    private String mobile;
    /**
     * EditInfoViewModel sets this to 1 for the man choice and 2 for the other one; when it is
     * never set, it stays 0.
     */
    private int sex;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
