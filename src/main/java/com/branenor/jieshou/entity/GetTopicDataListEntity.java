package com.branenor.jieshou.entity;

public class GetTopicDataListEntity {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
