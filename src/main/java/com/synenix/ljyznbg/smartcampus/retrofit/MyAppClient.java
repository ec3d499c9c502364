package com.synenix.ljyznbg.smartcampus.retrofit;

/**
 * 网络请求工具类
 */
public class MyAppClient {

}
