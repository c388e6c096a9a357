/*
 * Covers start-up: the splash and its countdown, the first-run agreement, the update check and
 * download, fetching the profile with a stored token, the bottom tabs and what happens when the
 * token fails. The package-visible statics are plain helpers: assertExits swaps in a
 * SecurityManager that turns System.exit into an exception and restores the previous one
 * afterwards, showsLoaded tells a loaded picture by its size, and alert returns the showing
 * AlertDialog. Tests that skip the agreement set HAS_AGREE before launch, since the agreement
 * dialog otherwise comes first. newVersion adds a version entry to the server's list before the
 * app asks for it.
 */
package com.selrifen.musicapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.selrifen.musicapp.activity.LoginActivity;
import com.selrifen.musicapp.activity.MainActivity;
import com.selrifen.musicapp.activity.SplashActivity;
import com.selrifen.musicapp.activity.Web2Activity;
import com.selrifen.musicapp.bus.EventIndex;
import com.selrifen.musicapp.bus.EventLogin;
import com.selrifen.musicapp.fragment.MeFragment;
import com.selrifen.musicapp.fragment.ScheduleFragment;
import com.selrifen.musicapp.net.RetrofitHelper;
import com.selrifen.musicapp.utils.SPrefUtil;
import com.umeng.commonsdk.UMConfigure;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;
import java.time.Duration;

/** Issue 4: splash, first-run agreement, update check, user info on start, main tabs, token failure. */
public class StartJobsTest extends AppTest {

    /** Runs r and asserts that it ends the process (System.exit), which is refused here. */
    @SuppressWarnings("removal")
    static void assertExits(Runnable r) {
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allows every other check, so only exiting is refused.
            @Override public void checkPermission(Permission p) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit"); }
        });
        try {
            r.run();
            // fail throws an AssertionError, not a SecurityException, so a run that returns
            // normally is reported rather than caught.
            fail("did not exit");
        } catch (SecurityException e) {
            // Checks the message, so a SecurityException thrown elsewhere does not pass as an
            // exit.
            assertEquals("exit", e.getMessage());
        } finally {
            // The old manager comes back even when the run or an assertion fails.
            System.setSecurityManager(old);
        }
    }

    static boolean showsLoaded(ImageView v) {
        // The stand-in's pictures are 8x8; the placeholder is larger.
        return v.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) v.getDrawable()).getBitmap().getWidth() == 8;
    }

    static AlertDialog alert() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a showing AlertDialog counts, so a dismissed one from an earlier step reads as
        // null.
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    @Test
    public void nextSplashShowsLoadingImageFromConfigAndSkipOpensMain() throws Exception {
        launch();
        // A first launch stores the loading picture's URL from the config; the splash started
        // afterwards uses it.
        until(() -> SPrefUtil.getString(SPrefUtil.PIC_LOADING, "").equals(server.url() + "files/loading.png"));
        SplashActivity splash = start(SplashActivity.class, null);
        ImageView ad = splash.findViewById(R.id.iv_ad);
        TextView timer = splash.findViewById(R.id.tv_timer);
        assertNotNull(((ImageView) splash.findViewById(R.id.iv_logo)).getDrawable());
        // The timer starts hidden and shows together with the loaded picture.
        assertEquals(View.GONE, timer.getVisibility());
        until(() -> timer.getVisibility() == View.VISIBLE && showsLoaded(ad));
        assertTrue(timer.getText().toString().contains("跳过"));
        timer.performClick();
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The countdown stops with the tap: one main screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Leaving the splash, before its countdown or during it, opens nothing.
        for (boolean counting : new boolean[]{false, true}) {
            ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
            if (counting) until(() -> left.get().findViewById(R.id.tv_timer).getVisibility() == View.VISIBLE);
            left.pause().stop().destroy();
            Thread.sleep(1200); // the first second runs on the clock of another thread
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertNull(shadowOf(left.get()).getNextStartedActivity());
        }
    }

    @Test
    public void firstRunStoresConfigAndAgreementLinksOpenPagesAgreeLoadsHome() throws Exception {
        // Cleared so the test can see that agreeing, not launching, sets the SDK's init flag.
        UMConfigure.isInit = false;
        Activity main = launch();
        until(() -> ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("CommentDialog") != null);
        // The config is fetched and stored before agreement, yet home content stays hidden.
        assertTrue(SPrefUtil.getString(SPrefUtil.CONFIG, "").contains(server.url() + "files/privacy.html"));
        assertFalse(shows(main, "小星星"));
        DialogFragment agree = (DialogFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("CommentDialog");
        TextView text = agree.requireView().findViewById(R.id.touch_agree);
        String s = text.getText().toString();
        for (String[] link : new String[][]{{"《用户协议》", "files/service.html"}, {"《隐私政策》", "files/privacy.html"}}) {
            // Looks up spans over the first character of each bracketed link; each span opens
            // Web2Activity with the page URL in the path extra.
            ClickableSpan[] spans = ((Spanned) text.getText()).getSpans(s.indexOf(link[0]), s.indexOf(link[0]) + 1, ClickableSpan.class);
            spans[0].onClick(text);
            Intent web = shadowOf(main).getNextStartedActivity();
            assertEquals(Web2Activity.class.getName(), web.getComponent().getClassName());
            assertEquals(server.url() + link[1], web.getStringExtra("path"));
        }
        // Agreeing saves HAS_AGREE, initialises the SDK, loads home and removes the dialog.
        agree.requireView().findViewById(R.id.bt_filter_ok).performClick();
        assertTrue(SPrefUtil.getBoolean(SPrefUtil.HAS_AGREE));
        assertTrue(UMConfigure.isInit);
        until(() -> shows(main, "小星星"));
        assertFalse(agree.isAdded());
    }

    @Test
    public void decliningTheAgreementExits() throws Exception {
        Activity main = launch();
        until(() -> ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("CommentDialog") != null);
        DialogFragment agree = (DialogFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("CommentDialog");
        // Declining exits the process, saves no agreement and finishes main.
        assertExits(() -> agree.requireView().findViewById(R.id.bt_filter_cancel).performClick());
        assertFalse(SPrefUtil.getBoolean(SPrefUtil.HAS_AGREE));
        assertTrue(main.isFinishing());
    }

    /**
     * Adds a version with the given code to the server's list and marks the agreement accepted, so
     * launch goes straight to the update check; the tests treat codes 2 and 3 as newer than the
     * app, and required decides whether cancelling exits.
     */
    private void newVersion(int code, boolean required) {
        JsonObject v = new JsonObject();
        v.addProperty("versionCode", code);
        v.addProperty("required", required);
        v.addProperty("updateDesc", "修复了一些问题");
        v.addProperty("updateUrl", "files/update.apk");
        server.state().getAsJsonArray("versions").add(v);
        SPrefUtil.putBoolean(SPrefUtil.HAS_AGREE, true);
    }

    @Test
    public void newerVersionDownloadsWithProgressAndInstalls() throws Exception {
        // The host's external storage, where the package is saved.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        newVersion(2, false);
        Activity main = launch();
        until(() -> alert() != null);
        assertTrue(shows(alert().getWindow().getDecorView(), "修复了一些问题"));
        // The positive button starts the download; the install intent starting shows the download
        // has finished.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Dialog download = ShadowDialog.getLatestDialog();
        TextView progress = download.findViewById(R.id.tv_progress);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Progress ends at 100/100 and the download dialog closes.
        assertEquals("100/100", progress.getText().toString());
        assertFalse(download.isShowing());
        // Exactly one file is saved in the download directory, the install intent points at it,
        // and its bytes match the served package.
        File[] apks = new File(PathUtils.getExternalAppDownloadPath()).listFiles();
        assertEquals(1, apks.length);
        assertTrue(install.getData().toString().endsWith("/" + apks[0].getName()));
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/update.apk")), Files.readAllBytes(apks[0].toPath()));
    }

    @Test
    public void cancellingAnOptionalUpdateClosesItARequiredOneExits() throws Exception {
        newVersion(2, false);
        Activity main = launch();
        until(() -> alert() != null);
        AlertDialog optional = alert();
        // Cancelling an optional update closes the dialog and leaves the app running.
        optional.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        until(() -> !optional.isShowing());
        assertFalse(main.isFinishing());

        // A second launch with a required version 3 shows a new dialog whose cancel button exits.
        newVersion(3, true);
        Activity main2 = launch();
        until(() -> alert() != null && alert() != optional);
        assertExits(() -> {
            alert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // The exit may run in a posted task, so the looper is idled inside assertExits.
            shadowOf(Looper.getMainLooper()).idle();
        });
        assertTrue(main2.isFinishing());
    }

    @Test
    public void storedTokenFetchesUserInfoAndLoginEventFetchesAgain() throws Exception {
        SPrefUtil.putBoolean(SPrefUtil.HAS_AGREE, true);
        signIn("13800000002");
        launch();
        // The profile is fetched on start with the stored token.
        until(() -> SPrefUtil.getString(SPrefUtil.USERINFO, "").contains("李明"));
        server.state().getAsJsonArray("users").get(1).getAsJsonObject().addProperty("realName", "李小明");
        // A login event with 100 fetches the profile again and picks up the renamed record 1.
        EventBus.getDefault().postSticky(new EventLogin(100));
        until(() -> SPrefUtil.getString(SPrefUtil.USERINFO, "").contains("李小明"));
        // No newer version than the app's (answered before the second fetch): no update dialog.
        assertNull(alert());
    }

    @Test
    public void tabsFollowSelectionMeNeedsTokenEventsSwitchAndBackTwiceExits() throws Exception {
        SPrefUtil.putBoolean(SPrefUtil.HAS_AGREE, true);
        Activity main = launch();
        View home = main.findViewById(R.id.ll_home), schedule = main.findViewById(R.id.ll_schedule), me = main.findViewById(R.id.ll_me);
        schedule.performClick();
        until(() -> shown(main, ScheduleFragment.class) != null);
        assertTrue(schedule.isSelected() && !home.isSelected());

        me.performClick();
        // Without a token the me tab opens login, and the selection stays on home.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isSelected() && !me.isSelected());

        signIn("13800000001");
        me.performClick();
        until(() -> shown(main, MeFragment.class) != null);
        assertTrue(me.isSelected() && !home.isSelected());

        // The index event with 1 and main selects the schedule tab.
        EventBus.getDefault().postSticky(new EventIndex(1, "main"));
        until(() -> shown(main, ScheduleFragment.class) != null);
        assertTrue(schedule.isSelected() && !me.isSelected());

        // The first back only warns with a toast; the second exits.
        main.onBackPressed();
        assertTrue(toast("再按一次退出程序"));
        assertExits(main::onBackPressed);
        assertTrue(main.isFinishing());
    }

    @Test
    public void tokenFailureClearsTokenAndUserAndReturnsHome() throws Exception {
        SPrefUtil.putBoolean(SPrefUtil.HAS_AGREE, true);
        signIn("13800000002");
        Activity main = launch();
        until(() -> !SPrefUtil.getString(SPrefUtil.USERINFO, "").isEmpty());
        main.findViewById(R.id.ll_me).performClick();
        until(() -> shown(main, MeFragment.class) != null);

        // With the server's sessions emptied, the refetch fails: token and profile are cleared,
        // home is selected, the me fragment removed, and the toast starts with code 0 before the
        // colon.
        server.state().getAsJsonObject("sessions").entrySet().clear();
        EventBus.getDefault().postSticky(new EventLogin(100));
        until(() -> main.findViewById(R.id.ll_home).isSelected());
        assertEquals("", SPrefUtil.getString(SPrefUtil.TOKEN, ""));
        assertEquals("", SPrefUtil.getString(SPrefUtil.USERINFO, ""));
        assertNull(shown(main, MeFragment.class));
        assertTrue(toast("0:"));

        // Other errors show as code:message.
        server.stop();
        EventBus.getDefault().postSticky(new EventLogin(100));
        until(() -> toast("1002:网络连接失败"));
    }
}
