/*
 * Process-wide holder of open activities: one eagerly built instance, shared through getInstance,
 * whose stack grows and shrinks as activities call add and remove.
 */
package com.selrifen.musicapp;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity stack: BaseActivity adds itself in onCreate and removes itself in onDestroy.
 */
public class AppManager {

    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activities = new Stack<>();

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes the first matching entry; an activity never added leaves the stack unchanged.
        activities.remove(activity);
    }
}
