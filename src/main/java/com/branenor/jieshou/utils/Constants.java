/*
 * Holds shared string keys and literal values: request parameter names, bundle or storage keys,
 * home tab themes, page names and link prefixes, so callers compare and pass the same spellings.
 */
package com.branenor.jieshou.utils;

public class Constants {
    /**
     * The parameter name and its value are kept as a pair; because these are compile-time
     * constants, Java copies them into each calling class, so changing one means recompiling its
     * users.
     */
    public static final String APP_KEY = "appkey";//接口参数
    public static final String APP_KEY_VALUE = "34ZB-YINC";//接口值
    public static final String ANDROID = "android";
    public static final String CLIENT = "client";//接口参数
    public static final String VIDEO_ID = "videoId";//视频id
    public static final String VIDEO_TYPE_NAME = "videoTypeName";//视频类型名字
    public static final String ACTOR_ID = "actorId";//演员id
    public static final String VIDEO_TYPE_ID = "videoTypeId";//视频类型id
    public static final String VIDEO_KEYWORD = "videoKeyword";//视频关键字
    public static final String USER_ID = "userId";//用户id
    public static final String TOKEN = "token";//用户登录状态标识
    public static final String FILE_PATH = "filePath";//本地存储文件地址
    public static final String CONFIG_ENTITY = "configEntity";//配置信息
    public static final String USER_ENTITY = "userEntity";//用户信息
    public static final String MOVIES = "Movies";//影视
    public static final String ANCHOR = "Anchor";//主播
    public static final String NRRATE = "Nrrate";//解说
    public static final String EXPLANATIONVIDEO = "ExplanationVideo";//解说视频
    public static final String SHORT_VIDEO_LIST = "shortVideoList";//短视频列表
    public static final String THEME_RECOMMEND = "recommend"; //首页-推荐
    public static final String THEME_MOVIE = "movie";   //首页-电影
    public static final String THEME_TV = "TV"; //首页-电视剧
    public static final String THEME_ALBUM = "album";   //首页-专辑

    /**
     * Key name used when looking up the install channel in the manifest meta-data, as
     * VersionUtil.getAppMetaData can do.
     */
    public static final String APP_CHANNEL="UMENG_CHANNEL";
    /**
     * Prefixes a string can start with; checking a link against them tells a call link from a copy
     * request.
     */
    public static final String TEL_PREFIX = "tel://";
    public static final String COPY_PREFIX = "copy://";

    public static final String GET_DATA_LIST_ENTITY = "getDataListEntity";//首页剧集
    public static final String GET_ACTOR_LIST_ENTITY = "getActorListEntity";//演员或影视
    public static final String LIVE = "Live";//直播


    //网络接口参数
    public static final String APP_VERSION="version";
    public static final String URL="url";
    public static final String CHANNEL_NUMBER="channel_number";
    public static final String SEX="sex";
    public static final String PLAY_NUM="play_num";
    public static final String NICK_NAME="nickname";
    public static final String RATING="rating";
    public static final String CREATED_AT="created_at";

    //政策协议
    public static final String POLICY_AGREEMENT="PolicyAgreement";

//我的
    public static final String MINE="Mine";
}
