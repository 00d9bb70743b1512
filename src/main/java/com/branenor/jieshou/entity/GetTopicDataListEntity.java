/*
 * Holds only a title string; MainExplanationViewModel fills topicList with these.
 */
package com.branenor.jieshou.entity;

public class GetTopicDataListEntity {
    private String title;

    public String getTitle() {
        return title;
    }
}
