/*
 * Route path strings for the app's Activities, all under "/app/". Each screen is identified by one
 * constant, so a path must not be reused for another screen. Navigation code refers to these
 * constants rather than typing the strings. The class only holds constants and cannot be
 * instantiated.
 */
package com.synenix.ljyznbg.smartcampus.utils;

/**
 * AppARouter 常量定义
 *
 */

public class AppARouter {
    /**
     * *********************** Activity *****************************
     */
    // 启动引导页
    public static final String ROUTE_ACTIVITY_SPLASH = "/app/splash";
    // 登录
    public static final String ROUTE_ACTIVITY_LOGIN = "/app/login";
    // 主界面
    public static final String ROUTE_ACTIVITY_MAIN = "/app/main";
    // 关于我们
    public static final String ROUTE_ACTIVITY_ABOUT_US = "/app/about_us";
    // 意见反馈
    public static final String ROUTE_ACTIVITY_FEEDBACK = "/app/feedback";
    // 修改账号密码
    public static final String ROUTE_ACTIVITY_MODIFY_PASSWORD = "/app/modify_password";
    // 通告详情
    public static final String ROUTE_ACTIVITY_NOTICE_DETAIL = "/app/notice_detail";
    // 通告列表
    public static final String ROUTE_ACTIVITY_NOTICE_LIST = "/app/notice_list";
    // 查看未完成老师列表
    public static final String ROUTE_ACTIVITY_CONTACT_TEACHER_LIST = "/app/contact_teacher_list";
    // 讲师详情
    public static final String ROUTE_ACTIVITY_TEACHER_DETAIL = "/app/teacher_detail";
    // 科室详情
    public static final String ROUTE_ACTIVITY_DEPARTMENT_DETAIL = "/app/department_detail";
    // 会议详情
    public static final String ROUTE_ACTIVITY_HALL_DETAIL = "/app/hall_detail";
    // 任务列表
    public static final String ROUTE_ACTIVITY_TASK_LIST = "/app/task_list";
    // 任务详情
    public static final String ROUTE_ACTIVITY_TASK_DETAIL = "/app/task_detail";
    // 统计列表
    public static final String ROUTE_ACTIVITY_STATISTICS_ITEM_LIST = "/app/statistics_item_list";
    // 个性化消息详情
    public static final String ROUTE_ACTIVITY_CUSTOMIZE_MESSAGE_DETAIL = "/app/customize_message_detail";

    /**
     * Private so that no instance can be created; all members are static constants.
     */
    private AppARouter(){
   
    }
}
