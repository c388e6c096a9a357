/*
 * Holds the key names for values the app stores in shared preferences, plus thin static put, get
 * and remove helpers over the default SPUtils instance.
 */
package com.selrifen.musicapp.utils;

import com.blankj.utilcode.util.SPUtils;

/**
 * @desc SHARED 工具
 */
public class SPrefUtil {
    //app config名
    private final static String SHARE_PREFS_NAME = "config";

    public static String PIC_LOADING = "SP_PIC_LOAD";

    public static String USERINFO = "SP_USERINFO";
    public static String TOKEN = "SP_TOKEN";
    public static String HAS_AGREE = "SP_HAS_AGREE";
    //分类ID 标签name
    public static String TAGS = "SP_TAGS";
    public static String ARTISTS = "SP_ARTISTS";

    //家长或小孩
    public static String PUSHSTUDENTS = "SP_PU_STU";


    public static String CONFIG = "SP_CONFIG";


    //头部推购 三个持久化key
    public static String SPECIALS = "SP_SPECIALS";
    public static String COURSES = "SP_COURSES";
    public static String EHP = "SP_EHP";

    // 小程序分享二维码
    public static String INVITE_CODE = "SP_INVITE_CODE";

    public static void putString(String key, String data) {
        SPUtils.getInstance().put(key, data);
    }

    /**
     * defValue is returned when the key has never been written.
     */
    public static String getString(String key, String defValue) {
        return SPUtils.getInstance().getString(key, defValue);
    }

    public static void putBoolean(String key, boolean data) {
        SPUtils.getInstance().put(key, data);
    }

    /**
     * Returns false when the key has never been written, as SPUtils's single-argument getBoolean
     * defaults to false.
     */
    public static boolean getBoolean(String key) {
        return SPUtils.getInstance().getBoolean(key);
    }

    public static void putInt(String key, int data) {
        SPUtils.getInstance().put(key, data);
    }

    /**
     * After removal, getString returns the caller's default again and getBoolean returns false.
     */
    public static void removeItem(String key){
        SPUtils.getInstance().remove(key);
    }
}
