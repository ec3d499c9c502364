package com.synenix.ljyznbg.smartcampus.utils;

/**
 * RequestCode 常量定义
 *
 */

public class RequestCode {

    /**
     * *********************** Activity ResultCode *****************************
     */
    // 拍摄照片
    public static final int REQUEST_CODE_CAMERA = 100;
    // 预览图片
    public static final int REQUEST_CODE_PREVIEW = 101;
    // 刷新每日纪实列表
    public static final int REQUEST_CODE_REFRESH_WORK = 102;
    // 刷新周实习报告列表
    public static final int REQUEST_CODE_REFRESH_WEEKLY_REPORT_LIST = 103;
    // 刷新周实习报告详情
    public static final int REQUEST_CODE_REFRESH_WEEKLY_REPORT_DETAIL = 104;
    // 搜索结果列表
    public static final int REQUEST_CODE_SELECT_LIST = 106;
    // 选择高校
    public static final int REQUEST_CODE_SELECT_UNIVERSITY = 105;
    // 正在教学老师细节
    public static final int REQUEST_CODE_TEACHING_TEACHER = 107;
    // 选择项目
    public static final int REQUEST_CODE_SELECT_PROJECT = 108;
    // 选择轮转
    public static final int REQUEST_CODE_SELECT_ROTATION = 109;
    // 选择老师类型
    public static final int REQUEST_CODE_SELECT_TEACHER_TYPE = 110;
    // 选择实习项目
    public static final int REQUEST_CODE_SELECT_INTERNSHIP_PROGRAM = 111;

}
