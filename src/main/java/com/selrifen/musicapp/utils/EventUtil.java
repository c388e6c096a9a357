/*
 * Sends custom analytics events through MobclickAgent, either as a bare event id or with string
 * parameters copied into a map of Object values, which is the form onEventObject takes.
 */
package com.selrifen.musicapp.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 友盟自定义事件统计
 */
public class EventUtil {

    public static void setEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void setEvent(Context context, String eventId, Map<String, String> params) {
        MobclickAgent.onEventObject(context, eventId, new HashMap<String, Object>(params));
    }
}
