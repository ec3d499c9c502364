/*
 * Holds the string constants used by the network layer: request parameter names, endpoint paths,
 * and the OAuth consumer key, access token and secrets that XAuthSignInterceptor reads to sign
 * every request.
 */
package com.synenix.ljyznbg.smartcampus.retrofit;

/**
 * 静态常量
 */
public class Constants {
    /**
     * 自定义常量
     */
    public static final String ACCESS_TOKEN = "YOUR_ACCESS_TOKEN";

    /**
     * These names are written into query strings and form bodies exactly as given, so each must
     * match the server's field name, including case and underscores.
     */
    public final static String REQUEST_KEY_ID = "id";
    public final static String REQUEST_KEY_NAME = "name";
    public final static String REQUEST_KEY_STATUS = "status";
    public final static String REQUEST_KEY_TYPE = "type";
    public final static String REQUEST_KEY_TOKEN = "token";
    public final static String REQUEST_KEY_UID = "uid";
    public final static String REQUEST_KEY_CLIENT_VERSION = "client_version";
    public final static String REQUEST_KEY_OLD_PASSWORD = "oldpasswd";
    public final static String REQUEST_KEY_NEW_PASSWORD = "newpasswd";
    public final static String REQUEST_KEY_DEPART_ID = "departId";
    public final static String REQUEST_KEY_TEACHER_ID = "teacherId";
    public final static String REQUEST_KEY_ORDER_BY = "orderBy";
    public final static String REQUEST_KEY_SCHOOL_ID = "schoolId";
    public final static String REQUEST_KEY_ACTOR_ID = "actorId";
    public final static String REQUEST_KEY_ITEM_ID = "itemId";
    public final static String REQUEST_KEY_ACCOUNT = "account";
    public final static String REQUEST_KEY_PASSWORD = "password";
    public final static String REQUEST_KEY_UNIV_ID = "univ_id";
    public final static String REQUEST_KEY_BRAND = "brand";
    public final static String REQUEST_KEY_NEXT_PAGE = "nextpage";

    /**
     * 请求接口
     */
    public final static String REQUEST_USER_LOGIN = "user/applogin";
    /**
     * The paths have no host and no leading slash, so with Retrofit they resolve against the base
     * URL's path rather than replacing it.
     */
    public final static String REQUEST_STATISTICS = "statistics/home";
    public final static String REQUEST_NOTICE_LIST = "msg/announcements/list";
    public final static String REQUEST_MSG_MESSAGES = "msg/messages";
    public final static String REQUEST_USER_MINE = "user/mine";
    public final static String REQUEST_HALL_LIST = "hall/list";
    public final static String REQUEST_STATISTICS_FILTER_LIST = "statistics/filter/list";
    public final static String REQUEST_STATISTICS_ITEM_LIST = "statistics/item/list";
    public final static String REQUEST_STATISTICS_DEPARTMENT_DETAIL = "statistics/detail";
    public final static String REQUEST_TASK_LIST = "task/list";
    public final static String REQUEST_TASK_INFO = "task/info";
    public final static String REQUEST_MODIFY_PASSWORD = "user/password/modify";
    public final static String REQUEST_CONTACT_DEPARTMENT_LIST = "msg/contacts";
    public final static String REQUEST_CONTACT_TEACHER_LIST = "msg/contacts/list";
    public final static String REQUEST_CONTACT_TEACHER_DETAIL = "msg/contacts/detail";

    // OAuth签名用的Consumer Key
    public final static String CONSUMER_KEY = "YOUR_CONSUMER_KEY";
    // Consumer Key对应的Consumer Secret
    public final static String CONSUMER_SECRET = "YOUR_CONSUMER_SECRET";
    // Token对应的Token Secret
    public final static String TOKEN_SECRET = "YOUR_TOKEN_SECRET";
}
