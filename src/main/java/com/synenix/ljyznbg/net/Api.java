/*
 * Builds every endpoint URL once, when the class loads, by appending fixed paths to one of two
 * base hosts. HOST serves the mhapp calls for login, password change, permissions, pending items,
 * H5 jumps, status updates and order payment. HOST2 serves announcements, tasks and statistics.
 */
package com.synenix.ljyznbg.net;

import com.synenix.ljyznbg.smartcampus.retrofit.Constants;

public class Api {

    // -Dapi.host / -Dapi.host2 point the app at another server (the backend stand-in in runs and tests)
    public static String HOST = System.getProperty("api.host", "http://203.0.113.19:18099/inco_sjmh/");
    public static String HOST2 = System.getProperty("api.host2", "http://203.0.113.19:18081/");

    /**
     *
     * 登陆
     */
    public static final String LOGIN = HOST + "mhapp/Login";
    //updatePass修改密码
    public static final String UPDATAPASS = HOST + "mhapp/updatePass";
    //Permissions查询功能权限
    public static final String APPPERMISSIONS = HOST + "mhapp/Permissions";
    //queryInform查询待处理数据
    public static final String QUERYINFORM = HOST + "mhapp/queryInform";
    //jumpH5Url跳转URL
    public static final String JUMPH5URL = HOST + "mhapp/jumpH5Url";
    //updateInFormState修改状态接口
    public static final String UPDATEINFORMSTATE = HOST + "mhapp/updateInFormState";

    //公告
    public static final String MAINMESSAGEH5 = HOST2 + "inconmh/app/getGgxw/GgView?";
    //获取任务信息
    public static final String AMINTASKLIST = HOST2 + "inconmh/api/task/info";
    //任务列表
    public static final String TASKDETAILLIST = HOST2 + "inconmh/api/task/list";
    //首页统计
    public static final String MAINSTATISTICSBOTTOM = HOST2 + "inconmh/api/statistics/home";
    //专业统计列表
    public static final String MAINSTATISTICSTOP = HOST2 + "inconmh/api/statistics/specialty/list";
    //部门详情
    public static final String STATISTICSDEPARTMENTDETAIL = HOST2 + "inconmh/api/" + Constants.REQUEST_STATISTICS_DEPARTMENT_DETAIL;
    //统计条目任务列表
    public static final String STATISTICSITEMLIST = HOST2 + "inconmh/api/" + Constants.REQUEST_STATISTICS_ITEM_LIST;
    //设置订单支付
    public static final String SETPAYFORORDER = HOST + "mhapp/setPayForOrder";
}
