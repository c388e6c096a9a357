/*
 * Covers signing in with a phone number and SMS code from the me tab, the profile page that a new
 * account lands on, and the agreement web pages. The helpers build on each other: openLogin
 * launches the app and taps the me tab, and signUp types a new number and signs in with the code
 * the server reports. pickAvatar, pickBirth and choose then fill the profile by driving its
 * widgets. Each test checks the screen and the server state together: the sessions map from token
 * to user id, the users array, and the stored fields of each record.
 */
package com.selrifen.musicapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.selrifen.musicapp.activity.Web2Activity;
import com.selrifen.musicapp.fragment.InfoFragment;
import com.selrifen.musicapp.fragment.LoginFragment;
import com.selrifen.musicapp.net.RetrofitHelper;
import com.selrifen.musicapp.utils.SPrefUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.List;

/** Issue 5: sign-in with phone and SMS code, the new user's profile page, the agreement pages. */
public class LoginJobsTest extends AppTest {

    /**
     * setText runs any text watchers the page has set, which is how typing a number makes the
     * invite field appear or hide.
     */
    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /**
     * Looks up the stored token in the server's sessions object. An empty or unknown token has no
     * entry, so null means nobody is signed in.
     */
    String signedInUserId() {
        JsonElement id = server.state().getAsJsonObject("sessions").get(SPrefUtil.getString(SPrefUtil.TOKEN, ""));
        return id == null ? null : id.getAsString();
    }

    /** The sign-in page as the "me" tab opens it without a token. */
    Activity openLogin() throws Exception {
        // HAS_AGREE is set before launch, and the tap waits until CONFIG has been cached, so the
        // me tab is used only after start-up has written it.
        SPrefUtil.putBoolean(SPrefUtil.HAS_AGREE, true);
        Activity main = launch();
        until(() -> !SPrefUtil.getString(SPrefUtil.CONFIG, "").isEmpty());
        main.findViewById(R.id.ll_me).performClick();
        Activity login = follow(main);
        // The same page first holds LoginFragment and, after a new account signs in, InfoFragment.
        // shown() returns null for the one not displayed.
        until(() -> shown(login, LoginFragment.class) != null);
        return login;
    }

    /** Phone, SMS code, optional invite code, agreement box and login, as the user enters them. */
    void signInWithCode(Activity login, String mobile, String invite) {
        // The code is requested first and the sent toast awaited. The code typed is then the one
        // server.codeFor reports for that number.
        login.findViewById(R.id.tv_login_get).performClick();
        until(() -> toast("短信已发送"));
        type(login, R.id.et_login_code, server.codeFor(mobile));
        type(login, R.id.et_login_invite, invite);
        // cb_check toggles, so this helper assumes it starts unticked. A second tap on the same
        // page unticks it and disables login, as the refusal test shows.
        login.findViewById(R.id.cb_check).performClick();
        login.findViewById(R.id.tv_login_handle).performClick();
    }

    /** A new number signed up through the sign-in page, now on the profile page. */
    Activity signUp(String mobile, String invite) throws Exception {
        Activity login = openLogin();
        type(login, R.id.et_login_phone, mobile);
        // The invite field appears once the page has found the number to be new, and waiting here
        // keeps the code request from going out before that.
        until(() -> login.findViewById(R.id.cl_login_invite).getVisibility() == View.VISIBLE);
        signInWithCode(login, mobile, invite);
        until(() -> shown(login, InfoFragment.class) != null);
        return login;
    }

    /** The picker hands back a picture as the host's gallery would; the app uploads and shows it. */
    void pickAvatar(Activity login) throws Exception {
        shadowOf(login.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The static listener is cleared before the tap, so after it the listener can only be the
        // one the profile page just set.
        PictureSelectionConfig.listener = null;
        login.findViewById(R.id.iv_info_avatar).performClick();
        File pic = new File(login.getCacheDir(), "pick.png");
        // The copied picture is handed over as the compressed path, and the upload check later
        // compares the served file with these same bytes.
        Files.copy(Paths.get("stubs/server/files/photo.png"), pic.toPath(), StandardCopyOption.REPLACE_EXISTING);
        LocalMedia media = new LocalMedia();
        media.setCompressPath(pic.getPath());
        PictureSelectionConfig.listener.onResult(List.of(media));
        ImageView avatar = login.findViewById(R.id.iv_info_avatar);
        // The stand-in's pictures are 8x8; the placeholder is larger.
        until(() -> avatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 8);
    }

    /**
     * month is zero-based as the picker takes it: (1995, 4, 20) is shown as 1995-5-20.
     */
    void pickBirth(Activity login, int year, int month, int day) {
        login.findViewById(R.id.tv_info_birth).performClick();
        // Idling lets the picker's fragment commit so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ((FragmentActivity) login).getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        // The day is selected inside the picker, and OK then hands the date to the page.
        picker.onDayOfMonthSelected(year, month, day);
        picker.requireView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
    }

    /**
     * Opens the list dialog of a profile field and taps the item at a position, and the dialog
     * must close on that tap.
     */
    static void choose(Activity login, int field, int position) {
        login.findViewById(field).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The dialog is taken before idling, and the looper run lays out its list so
        // findViewHolderForAdapterPosition returns a holder instead of null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = sheet.findViewById(R.id.rv_list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertFalse(sheet.isShowing());
    }

    /**
     * A new number with a known invite code signs up, becomes a student under coach u1, and after
     * filling the profile appears with her coach on the me tab.
     */
    @Test
    public void newNumberSignsInWithSmsAndInviteCodeAndGoesOnToProfile() throws Exception {
        Activity login = openLogin();
        TextView get = login.findViewById(R.id.tv_login_get);
        View handle = login.findViewById(R.id.tv_login_handle);
        type(login, R.id.et_login_phone, "13900000011");
        until(() -> login.findViewById(R.id.cl_login_invite).getVisibility() == View.VISIBLE);

        // After sending, the button counts down with text such as "59s" and stays disabled. Sixty
        // seconds of looper time restore the label and enable it again.
        get.performClick();
        until(() -> toast("短信已发送"));
        assertFalse(get.isEnabled());
        assertTrue(get.getText().toString().matches("\\d+s"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取", get.getText().toString());
        assertTrue(get.isEnabled());

        type(login, R.id.et_login_code, server.codeFor("13900000011"));
        type(login, R.id.et_login_invite, "abc123");
        // The code and invite alone do not enable login; ticking the agreement box does.
        assertFalse(handle.isEnabled());
        login.findViewById(R.id.cb_check).performClick();
        assertTrue(handle.isEnabled());
        handle.performClick();
        until(() -> shown(login, InfoFragment.class) != null);
        // A new account stays on the same page, switched to the profile fragment, instead of
        // finishing.
        assertFalse(login.isFinishing());

        // The invite code decides the role: this one gives a student with coachId u1, while no
        // code gives a guest, as the sign-up tests show.
        JsonObject u = user("13900000011");
        assertEquals("student", u.get("statusType").getAsString());
        assertEquals("u1", u.get("coachId").getAsString());
        assertEquals(u.get("userId").getAsString(), signedInUserId());
        // The signed-in number is kept under EHP.
        assertEquals("13900000011", SPrefUtil.getString(SPrefUtil.EHP, ""));
        // The main screen fetches the new user with the rebuilt client (EventLogin 100).
        until(() -> SPrefUtil.getString(SPrefUtil.USERINFO, "").contains(u.get("realName").getAsString()));

        // A student is asked no occupation; after her profile is saved, the next start shows her and her coach.
        assertEquals(View.GONE, login.findViewById(R.id.tv_info_occu).getVisibility());
        pickAvatar(login);
        type(login, R.id.et_info_name, "周敏");
        login.findViewById(R.id.ll_info_female).performClick();
        pickBirth(login, 2012, 0, 1);
        login.findViewById(R.id.tv_info_enter).performClick();
        // Entering the completed profile finishes the page. A fresh launch then caches the saved
        // name, and the me tab shows it next to her coach.
        until(login::isFinishing);
        Activity main = launch();
        until(() -> SPrefUtil.getString(SPrefUtil.USERINFO, "").contains("周敏"));
        main.findViewById(R.id.ll_me).performClick();
        until(() -> shows(main, "周敏") && shows(main, "王芳老师"));
    }

    /**
     * Sign-in refuses an empty number, a wrong code and an unknown invite code, and leaves no
     * token, no account and no profile page behind.
     */
    @Test
    public void signInRefusesEmptyNumberWrongCodeAndUnknownInviteCode() throws Exception {
        Activity login = openLogin();
        // With no number the page refuses at once without asking the server, so the toast is
        // checked without waiting.
        login.findViewById(R.id.tv_login_get).performClick();
        assertTrue(toast("手机号不能为空"));

        type(login, R.id.et_login_phone, "13900000012");
        until(() -> login.findViewById(R.id.cl_login_invite).getVisibility() == View.VISIBLE);
        login.findViewById(R.id.tv_login_get).performClick();
        until(() -> toast("短信已发送"));
        // A code other than the issued one is refused by the server's wrong-code answer.
        type(login, R.id.et_login_code, "0000");
        login.findViewById(R.id.cb_check).performClick();
        login.findViewById(R.id.tv_login_handle).performClick();
        until(() -> toast("验证码错误"));

        type(login, R.id.et_login_code, server.codeFor("13900000012"));
        // With the right code, the unknown invite code becomes the next refusal.
        type(login, R.id.et_login_invite, "XYZ999");
        login.findViewById(R.id.tv_login_handle).performClick();
        until(() -> toast("邀请码无效"));
        // The box was ticked earlier, so this tap unticks it and login is disabled again.
        login.findViewById(R.id.cb_check).performClick();
        assertFalse(login.findViewById(R.id.tv_login_handle).isEnabled());

        assertEquals("", SPrefUtil.getString(SPrefUtil.TOKEN, ""));
        assertNull(user("13900000012"));
        assertNull(shown(login, InfoFragment.class));
    }

    /**
     * A returning number hides the invite field and signs in straight away, closing the page
     * without creating an account.
     */
    @Test
    public void returningNumberHidesInviteFieldAndSignInClosesThePage() throws Exception {
        Activity login = openLogin();
        View invite = login.findViewById(R.id.cl_login_invite);
        type(login, R.id.et_login_phone, "13900000013");
        until(() -> invite.getVisibility() == View.VISIBLE);
        type(login, R.id.et_login_phone, "13800000002");
        // Replacing a new number with a known one hides the field as INVISIBLE, which keeps its
        // space in the layout, rather than GONE.
        until(() -> invite.getVisibility() == View.INVISIBLE);
        signInWithCode(login, "13800000002", "");
        until(login::isFinishing);
        assertEquals("u2", signedInUserId());
        // users holds exactly four records after this sign-in.
        assertEquals(4, server.state().getAsJsonArray("users").size());
    }

    /**
     * A new number without an invite code fills every profile field, including occupation and
     * years, and the saved record holds the ids and the uploaded avatar.
     */
    @Test
    public void newUserUploadsAvatarFillsProfileAndEnters() throws Exception {
        Activity login = signUp("13900000014", "");
        // A new number without invite code is a guest (no 2): occupation fields are asked for.
        until(() -> login.findViewById(R.id.tv_info_occu).getVisibility() == View.VISIBLE);
        pickAvatar(login);
        type(login, R.id.et_info_name, "陈晨");
        login.findViewById(R.id.ll_info_female).performClick();
        // The gender rows are exclusive: selecting female leaves male unselected.
        assertTrue(login.findViewById(R.id.ll_info_female).isSelected());
        assertFalse(login.findViewById(R.id.ll_info_male).isSelected());
        pickBirth(login, 1995, 4, 20);
        // The field shows month plus one, without zero padding.
        assertEquals("1995-5-20", ((TextView) login.findViewById(R.id.tv_info_birth)).getText().toString());
        // Position 1 of the occupation list and position 2 of the years list give the labels
        // checked here and the ids o2 and y3 stored on the server.
        choose(login, R.id.tv_info_occu, 1);
        choose(login, R.id.tv_info_age, 2);
        assertTrue(shows(login, "工程师") && shows(login, "3年以上"));

        login.findViewById(R.id.tv_info_enter).performClick();
        until(login::isFinishing);
        JsonObject u = user("13900000014");
        assertEquals("陈晨", u.get("realName").getAsString());
        // genderNo 1 is what the female row saves.
        assertEquals(1, u.get("genderNo").getAsInt());
        assertEquals("1995-5-20", u.get("birthdate").getAsString());
        assertEquals("o2", u.get("occupationId").getAsString());
        assertEquals("y3", u.get("occupationAgeId").getAsString());
        // The avatar URL must lie under the server's files path, and fetching it must return
        // exactly the bytes of the picked picture.
        String url = u.getAsJsonObject("headIcon").get("url").getAsString();
        assertTrue(url.startsWith(server.url() + "files/"));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/photo.png")), in.readAllBytes());
        }
    }

    /**
     * The profile checks its fields in a fixed order: avatar, name, gender, birth date,
     * occupation, years. Each tap reports only the first missing one, so each step fills exactly
     * the field just named.
     */
    @Test
    public void profileRefusesMissingFieldsInOrderAndBackReturnsToSignIn() throws Exception {
        Activity login = signUp("13900000015", "");
        View enter = login.findViewById(R.id.tv_info_enter);
        until(() -> login.findViewById(R.id.tv_info_occu).getVisibility() == View.VISIBLE);
        enter.performClick();
        assertTrue(toast("未选择头像"));
        pickAvatar(login);
        enter.performClick();
        assertTrue(toast("未填写姓名"));
        type(login, R.id.et_info_name, "陈晨");
        enter.performClick();
        assertTrue(toast("未选择性别"));
        login.findViewById(R.id.ll_info_male).performClick();
        enter.performClick();
        assertTrue(toast("未选择您的生日"));
        pickBirth(login, 1995, 4, 20);
        enter.performClick();
        assertTrue(toast("未选择您的职业"));
        choose(login, R.id.tv_info_occu, 0);
        enter.performClick();
        assertTrue(toast("未选择从业时长"));

        // Back on the profile returns to the sign-in fragment and keeps the activity open. The
        // account already exists with a default name ending in the number's last four digits, 0015
        // here.
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        until(() -> shown(login, LoginFragment.class) != null);
        assertNull(shown(login, InfoFragment.class));
        assertFalse(login.isFinishing());
        assertEquals("用户0015", user("13900000015").get("realName").getAsString());
    }

    @Test
    public void agreementLinksOpenPagesWithTitleProgressAndHistoryBack() throws Exception {
        // The privacy link is checked only through its intent extras, while the user agreement
        // link is followed into Web2Activity.
        Activity login = openLogin();
        login.findViewById(R.id.tv_agree_private).performClick();
        Intent privacy = shadowOf(login).getNextStartedActivity();
        assertEquals("隐私协议", privacy.getStringExtra("title"));
        assertEquals(server.url() + "files/privacy.html", privacy.getStringExtra("path"));

        login.findViewById(R.id.tv_agree_user).performClick();
        Web2Activity page = follow(login);
        WebView web = page.findViewById(R.id.web);
        View progress = page.findViewById(R.id.progress_bar);
        assertTrue(shows(page, "用户协议"));
        assertEquals(server.url() + "files/service.html", web.getUrl());
        // The page engine keeps the history as pages load.
        shadowOf(web).pushEntryToHistory(web.getUrl());
        // Below 100 the progress bar is shown and the web view hidden. At 100 the two swap.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());

        // A link in the page stays in this view; back returns to the first page, then closes.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.url() + "files/help.html"));
        assertEquals(server.url() + "files/help.html", web.getUrl());
        // With two history entries, the first back press returns to the agreement page and keeps
        // the activity. With one entry left, the next press finishes it.
        shadowOf(web).pushEntryToHistory(web.getUrl());
        page.onBackPressed();
        assertEquals(server.url() + "files/service.html", web.getUrl());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
