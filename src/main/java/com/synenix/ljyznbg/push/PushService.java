/*
 * Extends the JPush common service without adding or overriding anything, so it behaves exactly as
 * JCommonService.
 */
package com.synenix.ljyznbg.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
