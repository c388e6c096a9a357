/*
 * Exercises SettingActivity under Robolectric against the test server: showing the profile,
 * uploading an avatar, renaming, choosing gender, occupation and years of experience from bottom
 * lists, opening web pages and signing out. Tests reach settings either through the me tab's
 * settings icon (signedIn, then follow) or start it directly with settings(). Effects are checked
 * both on screen and in server user record 0, which the tests read as the signed-in coach. choose
 * drives a bottom list by tapping a row and then the matching item, and logoutDialog opens the
 * sign-out confirmation fragment.
 */
package com.selrifen.musicapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.selrifen.musicapp.activity.SettingActivity;
import com.selrifen.musicapp.fragment.HomeFragment;
import com.selrifen.musicapp.fragment.MeFragment;
import com.selrifen.musicapp.utils.SPrefUtil;
import com.selrifen.musicapp.view.BottomListDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import javax.imageio.ImageIO;

/** Issue 9: the settings page and what it changes. */
@Config(qualifiers = "h800dp")
public class SettingsJobsTest extends AppTest {

    @Test
    public void settingsFromTheMeTabShowTheUser() throws Exception {
        // Reaches settings the way a user does: me tab, then the settings icon.
        Activity main = signedIn("13800000001");
        Activity settings = follow(main);
        until(() -> shows(settings, "王芳"));
        for (String s : new String[]{"女", "教师", "3年以上", "v1.0"}) assertTrue(s, shows(settings, s));
        // A coach sees the occupation and years rows.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.cl_set_occu).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.cl_set_age).getVisibility());
    }

    @Test
    public void withoutACachedProfileItIsFetchedAndStudentsHaveNoOccupationRows() {
        signIn("13800000002");
        // Until the profile and the lists have arrived, the choice rows open nothing.
        server.refused.add("self/detail");
        server.refused.add("misc/app/config/get");
        Activity early = settings();
        // Waits for the failure toast so both requests have ended before the rows are tapped.
        until(() -> toast("请求失败"));
        for (int row : new int[]{R.id.cl_set_sex, R.id.cl_set_occu, R.id.cl_set_age}) early.findViewById(row).performClick();
        // Idling lets any dialog the taps posted open; the latest dialog must not be a bottom
        // list.
        shadowOf(early.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof BottomListDialog);
        server.refused.clear();
        // With requests allowed again, a fresh settings screen fetches the student's profile
        // itself.
        Activity settings = settings();
        until(() -> shows(settings, "李明"));
        assertTrue(shows(settings, "男"));
        // Students get no occupation or years rows.
        assertEquals(View.GONE, settings.findViewById(R.id.cl_set_occu).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.cl_set_age).getVisibility());
    }

    @Test
    public void avatarIsUploadedSavedAndShown() throws Exception {
        signIn("13800000001");
        // With camera and storage granted, tapping the avatar goes straight to the picker's
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity settings = settings();
        until(() -> shows(settings, "王芳"));
        settings.findViewById(R.id.cl_set_avatar).performClick();
        assertEquals("com.luck.picture.lib.PictureSelectorActivity",
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // The picker's own screen hands back the cropped, compressed picture.
        File picture = new File(settings.getCacheDir(), "crop.png");
        // A 30 by 30 picture, so the shown avatar can later be told apart by its width.
        ImageIO.write(new BufferedImage(30, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        LocalMedia media = new LocalMedia();
        media.setCompressPath(picture.getPath());
        // Hands the result straight to the listener the app gave the picker, as its screen would
        // on finishing.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        until(() -> "修改成功".equals(toast()));
        // The server keeps the upload under files/, and fetching that URL must return exactly the
        // bytes written.
        JsonObject icon = user(0).getAsJsonObject("headIcon");
        assertTrue(icon.get("url").getAsString().startsWith(server.url() + "files/"));
        try (InputStream in = new URL(icon.get("url").getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }
        ImageView avatar = settings.findViewById(R.id.iv_avatar);
        // Width 30 means the uploaded picture, not a placeholder, now fills the avatar view.
        until(() -> avatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 30);
    }

    @Test
    public void renameCountsSavesAndTheMeTabFollows() throws Exception {
        Activity main = signedIn("13800000001");
        // Built from the intent the me tab sent, with the controller kept so the test can later
        // pause, stop and destroy it as a user returning would.
        ActivityController<SettingActivity> controller =
                Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        SettingActivity settings = controller.get();
        settings.findViewById(R.id.cl_set_name).performClick();
        Activity rename = follow(settings);
        EditText name = rename.findViewById(R.id.et_name);
        View ok = rename.findViewById(R.id.bt_ok);
        // The counter shows length out of 8 and OK is enabled only for a non-empty name: three
        // characters give 3/8 and enable it, empty gives 0/8 and disables it.
        assertFalse(ok.isEnabled());
        name.setText("王老师");
        assertTrue(shows(rename, "3/8") && ok.isEnabled());
        name.setText("");
        assertTrue(shows(rename, "0/8") && !ok.isEnabled());
        name.setText("王老师");
        ok.performClick();
        // OK closes the rename screen, and the settings screen and server record then hold the new
        // name.
        assertTrue(rename.isFinishing());
        until(() -> shows(settings, "王老师"));
        assertEquals("王老师", user(0).get("realName").getAsString());
        // Back on the me tab: the finished settings screen stops.
        settings.onBackPressed();
        controller.pause().stop().destroy();
        // The me tab header follows with the new name and the coach title.
        until(() -> shows(main, "王老师 老师"));
        // Later visits to settings send no rename: a name changed elsewhere stays.
        user(0).addProperty("realName", "王芳芳");
        // A later settings visit, with a second of looper time, a real pause for background work
        // and a final idle, gives any rename request time to reach the server.
        settings();
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(300);
        shadowOf(main.getMainLooper()).idle();
        // The server keeps the name set directly, so that visit sent no rename.
        assertEquals("王芳芳", user(0).get("realName").getAsString());
    }

    @Test
    public void genderOccupationAndAgeAreChosenFromTheListsAndSaved() {
        signIn("13800000001");
        // A cached profile with no gender, occupation or age set yet.
        SPrefUtil.putString(SPrefUtil.USERINFO, "{\"realName\":\"王芳\",\"statusType\":{\"code\":\"coach\"},\"headIcon\":{}}");
        Activity settings = settings();
        // Also waits for the private ages field, so the years list has loaded before a row is
        // tapped.
        until(() -> shows(settings, "王芳") && ReflectionHelpers.getField(settings, "ages") != null);
        choose(settings, R.id.cl_set_sex, "男");
        until(() -> "男".contentEquals(((TextView) settings.findViewById(R.id.tv_sex)).getText()));
        // Choosing male stores genderNo 2; the next test reads 1 for female.
        assertEquals(2, user(0).get("genderNo").getAsInt());
        choose(settings, R.id.cl_set_occu, "医生");
        until(() -> "医生".contentEquals(((TextView) settings.findViewById(R.id.tv_occupation)).getText()));
        // The server stores the item's id, not its text: the chosen occupation gives o3 and the
        // chosen years give y2.
        assertEquals("o3", user(0).get("occupationId").getAsString());
        choose(settings, R.id.cl_set_age, "1-3年");
        until(() -> "1-3年".contentEquals(((TextView) settings.findViewById(R.id.tv_occupation_age)).getText()));
        assertEquals("y2", user(0).get("occupationAgeId").getAsString());
    }

    @Test
    public void theCurrentChoiceSendsNothingAndAnEndedSessionIsRefused() {
        signIn("13800000001");
        Activity settings = settings();
        until(() -> shows(settings, "王芳"));
        // Choosing the gender already shown closes the list and sends nothing, so no loading
        // dialog replaces the list as the latest dialog.
        Dialog list = choose(settings, R.id.cl_set_sex, "女");
        assertFalse(list.isShowing());
        assertSame(list, ShadowDialog.getLatestDialog()); // no request, so no loading dialog
        server.state().getAsJsonObject("sessions").entrySet().clear(); // signed out on another device
        choose(settings, R.id.cl_set_sex, "男");
        // The refused change clears both the token and the cached profile.
        until(() -> SPrefUtil.getString(SPrefUtil.TOKEN, "").isEmpty());
        assertEquals("", SPrefUtil.getString(SPrefUtil.USERINFO, ""));
        // Neither the server value, still 1, nor the shown gender changes.
        assertEquals(1, user(0).get("genderNo").getAsInt());
        assertEquals("女", ((TextView) settings.findViewById(R.id.tv_sex)).getText().toString());
    }

    @Test
    public void helpServiceAndPrivacyOpenTheirPages() throws Exception {
        Activity main = signedIn("13800000001");
        Activity settings = follow(main);
        // Titles, page names and rows line up by index; each row opens a page titled accordingly
        // that loads files/<name>.html from the server.
        String[][] pages = {{"帮助和反馈", "help"}, {"用户协议", "service"}, {"隐私政策", "privacy"}};
        int[] rows = {R.id.cl_set_help, R.id.cl_set_user, R.id.cl_set_privacy};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            Activity web = follow(settings);
            assertTrue(shows(web, pages[i][0]));
            assertEquals(server.url() + "files/" + pages[i][1] + ".html",
                    shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
        }
    }

    @Test
    public void signOutEndsTheSessionAndReturnsToHome() throws Exception {
        AppCompatActivity main = signedIn("13800000001");
        String token = SPrefUtil.getString(SPrefUtil.TOKEN, "");
        AppCompatActivity settings = follow(main);
        // Cancel keeps the session: the token is still among the server's sessions.
        logoutDialog(settings).findViewById(R.id.bt_filter_cancel).performClick();
        shadowOf(settings.getMainLooper()).idle();
        assertTrue(server.state().getAsJsonObject("sessions").has(token));
        // Confirm ends the session on the server, then clears the local token and profile and
        // shows a toast.
        logoutDialog(settings).findViewById(R.id.bt_filter_ok).performClick();
        until(() -> "登出账户".equals(toast()));
        assertFalse(server.state().getAsJsonObject("sessions").has(token));
        assertEquals("", SPrefUtil.getString(SPrefUtil.TOKEN, ""));
        assertEquals("", SPrefUtil.getString(SPrefUtil.USERINFO, ""));
        // Sign-out selects home, finishes settings, removes the me fragment and leaves home
        // visible.
        until(() -> main.findViewById(R.id.ll_home).isSelected() && settings.isFinishing());
        assertNull(fragment(main, MeFragment.class));
        assertFalse(fragment(main, HomeFragment.class).isHidden());
        main.findViewById(R.id.ll_me).performClick();
        assertEquals("com.selrifen.musicapp.activity.LoginActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Without a token, me opens login and home stays selected.
        assertTrue(main.findViewById(R.id.ll_home).isSelected());

        // Signed in again, the new me tab stays when the user comes back from another screen.
        signIn("13800000001");
        main.findViewById(R.id.ll_me).performClick();
        until(() -> fragment(main, MeFragment.class) != null && shows(main, "王芳 老师"));
        comeBack(main);
        // The header still shows after coming back, so the new me fragment was kept.
        assertTrue(shows(main, "王芳 老师"));
    }

    // Helpers.

    /** Launched and signed in, on the me tab, with the settings icon tapped. */
    private AppCompatActivity signedIn(String mobile) throws Exception {
        // Sets agreement and token, waits for the profile cache and idles so the me fragment
        // exists before its icon is tapped; the settings intent is left as the main activity's
        // next started activity.
        SPrefUtil.putBoolean(SPrefUtil.HAS_AGREE, true);
        signIn(mobile);
        AppCompatActivity main = (AppCompatActivity) launch();
        until(() -> !SPrefUtil.getString(SPrefUtil.USERINFO, "").isEmpty());
        main.findViewById(R.id.ll_me).performClick();
        shadowOf(main.getMainLooper()).idle();
        fragment(main, MeFragment.class).requireView().findViewById(R.id.iv_set).performClick();
        return main;
    }

    /**
     * Each call taps sign-out again and returns the view of the fragment tagged CommentDialog, the
     * tag the agreement dialog also uses.
     */
    private static View logoutDialog(AppCompatActivity settings) {
        settings.findViewById(R.id.bt_set_logout).performClick();
        shadowOf(settings.getMainLooper()).idle();
        return ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("CommentDialog")).requireView();
    }

    private Activity settings() {
        // Starts SettingActivity directly with a plain intent, without going through the me tab.
        return start(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
    }

    private static <T extends Fragment> T fragment(AppCompatActivity main, Class<T> type) {
        // First fragment of the given type in the activity, or null; tab fragments may be kept
        // hidden, so callers check isHidden where it matters.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** Taps the row, then the choice in the bottom list it opens. */
    private static Dialog choose(Activity settings, int row, String choice) {
        settings.findViewById(row).performClick();
        // The dialog is taken right after the tap, and its rows are read only after the looper has
        // run.
        Dialog list = ShadowDialog.getLatestDialog();
        shadowOf(settings.getMainLooper()).idle();
        RecyclerView items = list.findViewById(R.id.rv_list);
        // Every row whose text contains the choice is tapped, so the choice must not also appear
        // inside another row's text.
        for (int i = 0; i < items.getChildCount(); i++)
            if (shows(items.getChildAt(i), choice)) items.getChildAt(i).performClick();
        return list;
    }
}
