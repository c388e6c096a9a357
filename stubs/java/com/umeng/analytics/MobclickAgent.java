package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Umeng's MobclickAgent, written from the app's calls. Sends nothing; the last
 * pages and events are kept in a static list, e.g. "start:首页" or "music_sp_tag_click {tag=x}".
 */
public class MobclickAgent {
    public static final List<String> events = new ArrayList<>();

    private static void add(String s) {
        if (events.size() >= 50) events.remove(0);
        events.add(s);
    }

    public static void onPageStart(String page) {
        add("start:" + page);
    }

    public static void onPageEnd(String page) {
        add("end:" + page);
    }

    public static void onEvent(Context context, String eventId) {
        add(eventId);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        add(eventId + " " + map);
    }
}
