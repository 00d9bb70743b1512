/*
 * Carries a single url string, with a getter and no setter.
 */
package com.branenor.jieshou.entity;

public class ImagesUploadEntity {
    private String url;

    public String getUrl() {
        return url;
    }
}
