/*
 * Starts app-wide services when the Application is created: analytics pre-initialisation, the
 * X5App setup, and crash reporting tagged with a stored user key.
 */
package com.selrifen.musicapp;

import android.app.Application;

import com.blankj.utilcode.util.StringUtils;
import com.selrifen.musicapp.utils.SPrefUtil;
import com.selrifen.musicapp.utils.X5App;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

public class MyApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "android.phone");

        new X5App().initX5app(getApplicationContext());

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // The EHP preference defaults to empty, so crash reports get a userkey field only when one
        // was saved earlier.
        String userKey = SPrefUtil.getString(SPrefUtil.EHP, "");
        if (!StringUtils.isEmpty(userKey))
            CrashReport.putUserData(this, "userkey", userKey);
    }

}
