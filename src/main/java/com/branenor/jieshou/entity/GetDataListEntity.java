/*
 * Holds one title string; MainExplanationViewModel pages these into dataList.
 */
package com.branenor.jieshou.entity;

public class GetDataListEntity {
    private String title;

    public String getTitle() {
        return title;
    }
}
