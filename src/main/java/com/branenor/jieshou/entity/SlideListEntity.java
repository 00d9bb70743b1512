/*
 * Holds a slide whose thumb is private behind a getter and whose target is a public field.
 */
package com.branenor.jieshou.entity;

public class SlideListEntity {
    private String thumb;
    public String target;

    public String getThumb() {
        return thumb;
    }
}
