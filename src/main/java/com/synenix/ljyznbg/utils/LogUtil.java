/*
 * Wraps android.util.Log at four levels behind a constant debug switch. It also splits long
 * messages into numbered chunks of at most 2000 characters, each logged at warning level.
 */
package com.synenix.ljyznbg.utils;

import android.util.Log;

/**
 * 此类为自定义调试工具类
 */

public class LogUtil {
    /**
     * When false, the four level methods log nothing; show does not check this switch and logs
     * anyway.
     */
    private static final boolean IS_DEBUG = true;


    public static void i(String TAG,String msg) {
        if (IS_DEBUG) {
            Log.i(TAG,msg);
        }
    }
    public static void d(String TAG,String msg) {
        if (IS_DEBUG) {
            Log.d(TAG, msg);
        }
    }
    public static void w(String TAG,String msg) {
        if (IS_DEBUG) {
            Log.w(TAG, msg);
        }
    }
    public static void e(String TAG,String msg) {
        if (IS_DEBUG) {
            Log.e(TAG, msg);
        }
    }

    public static void show(String TAG,String Msg){
        final int STRING_LENGTH = Msg.length();//获取传进数据的长度
        final int MAX = 2000;//定义每次显示的最长字符数
        final int MAX_TIME = 100;//这句话保证不会超过2000*100个字符

        int i = 0;//i控制输出的次数
        int start = 0;//start控制每次输出的时候的开标
        int end = MAX;//end控制每次输出的时候的结尾标志
        // Example: a 4500-character message logs 0–1999 as TAG___0, 2000–3999 as TAG___1 and
        // 4000–4499 as TAG___2. After 100 full chunks the loop ends and the rest is dropped.
        while(i < MAX_TIME){
            // An empty message still logs one empty chunk, because a length of 0 is at most end.
            if (STRING_LENGTH <= end){
                Log.w(TAG+"___"+i,Msg.substring(start,STRING_LENGTH));
                break;
            }else{
                Log.w(TAG+"___"+i,Msg.substring(start, end));
                i++;
                start = end;
                end=end+MAX;
            }}

    }
}
