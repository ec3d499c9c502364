package com.synenix.ljyznbg.smartcampus.retrofit;

/**
 * 网络请求接口
 */
public interface ApiStores {

}
