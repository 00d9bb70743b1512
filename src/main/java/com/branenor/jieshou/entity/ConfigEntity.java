/*
 * Holds app configuration with getters only: scalar settings, a slide list of thumb and target
 * pairs, and announcement strings.
 */
package com.branenor.jieshou.entity;

import java.util.List;

public class ConfigEntity {
    private int ad_switch;
    private SlideListBean slide_list;
    private List<String> announcement;
    /**
     * MainMineFragment passes group, cooperation, creation_center, app_center and official to its
     * open method, which views, dials or copies each depending on its form.
     */
    private String group;
    private String cooperation;
    private String creation_center;
    private String app_center;
    private String official;

    public int getAd_switch() {
        return ad_switch;
    }

    public SlideListBean getSlide_list() {
        return slide_list;
    }

    public List<String> getAnnouncement() {
        return announcement;
    }

    public String getGroup() {
        return group;
    }

    public String getCooperation() {
        return cooperation;
    }

    public String getCreation_center() {
        return creation_center;
    }

    public String getApp_center() {
        return app_center;
    }

    public String getOfficial() {
        return official;
    }

    /**
     * Wraps the open list, and each OpenBean pairs a thumb string with a target string.
     */
    public static class SlideListBean {
        private List<OpenBean> open;

        public List<OpenBean> getOpen() {
            return open;
        }

        public static class OpenBean {
            private String thumb;
            private String target;

            public String getThumb() {
                return thumb;
            }

            public String getTarget() {
                return target;
            }
        }
    }
}
