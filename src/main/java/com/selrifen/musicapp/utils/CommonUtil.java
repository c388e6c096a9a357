/*
 * Static helpers for activities: a settings dialog, the last path segment of a URL, and a
 * dark-mode check.
 */
package com.selrifen.musicapp.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.PermissionUtils;

public class CommonUtil {

    /**
     * 权限被拒绝 提示去设置页开启
     *
     * @param activity
     */
    public static void showSettingDialog(Activity activity) {
        // The positive button opens this app's system details page. The negative button has no
        // listener and only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("需要相机和存储权限才能使用该功能，请到设置中开启")
                .setPositiveButton("去设置", (dialog, which) -> PermissionUtils.launchAppDetailsSettings())
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * The last path segment of the URL, e.g. "a.mp3" for "http://host/x/a.mp3?t=1".
     */
    public static String getFileNameExt(String url) {
        return Uri.parse(url).getLastPathSegment();
    }

    /**
     * 系统是否为深色模式
     */
    public static boolean isDark(Activity activity) {
        // uiMode holds several fields, so it is masked to the night bits first. An undefined night
        // mode counts as not dark.
        return (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }
}
