/*
 * Builds a WeChat pay request from a WxPayBean and sends it through the Open SDK; the bean's app
 * id both creates the API handle and registers the app before the request goes out.
 */
package com.synenix.ljyznbg.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付
 */
public class WxPayUtil {

    /**
     * 注册应用并向微信发起支付请求
     */
    public static void startWechatPay(Context context, WxPayBean bean) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, bean.getAppid());
        api.registerApp(bean.getAppid());

        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        // A fixed package value for app payment, not taken from the bean.
        req.packageValue = "Sign=WXPay";
        req.sign = bean.getSign();
        api.sendReq(req);
    }
}
