/*
 * Wraps android.util.Log behind a static isDebug switch, plus e2, which splits long messages into
 * 2000-character pieces.
 */
package com.selrifen.musicapp.utils;

import android.util.Log;

/**
 * @desc LOG打印工具类
 */
public class LogU {

    private static boolean isDebug = true;

    private static int LOG_MAXLENGTH = 2000;

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, msg);
        }
    }

    public static void t(String msg) {
        if (isDebug) {
            Log.e("test", msg);
        }
    }

    public static void te(String msg) {
        if (isDebug) {
            Log.e("etest", "er:" + msg);
        }
    }

    public static void x(String msg) {
        if (isDebug) {
            Log.e("xxxx", msg);
        }
    }

    public static void e2(String tag, String msg) {
        // e2 logs whether or not isDebug is set. For a 4500-character msg, tag0 gets characters
        // 0–2000, tag1 gets 2000–4000, and tag gets 4000–4500. The loop runs at most 100 times, so
        // at most 200,000 characters are printed.
        int strLength = msg.length();
        int start = 0;
        int end = LOG_MAXLENGTH;
        for (int i = 0; i < 100; i++) {
            //剩下的文本还是大于规定长度
            if (strLength > end) {
                Log.e(tag + i, msg.substring(start, end));
                start = end;
                end = end + LOG_MAXLENGTH;
            } else {
                Log.e(tag, msg.substring(start, strLength));
                break;
            }
        }
    }
}
