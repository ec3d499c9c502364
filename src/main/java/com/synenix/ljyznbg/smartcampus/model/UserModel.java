/*
 * Response bean whose payload type is Info, a holder for id, name and account strings.
 */
package com.synenix.ljyznbg.smartcampus.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

/**
 * 用户信息，Info 由 LoginAccountInfo 以JSON保存和读取
 */
public class UserModel extends BaseClassResultBean<UserModel.Info> {

    public static class Info {
        private String id;
        private String name;
        private String account;
    }
}
