/*
 * Drives DetailActivity, the lesson page, through Robolectric and checks both the screen and the
 * records the server keeps for each user. Most tests sign in first, because the token stored in
 * SPrefUtil decides which bar appears and whether a tap acts or opens the login page. The lesson
 * helper starts the page and returns only once the title, and the cached profile if a token
 * exists, are filled in, so later checks see a settled page. Dialogs are reached through the
 * dialog helper. It taps the button on whichever bar is visible, idles the main looper, and then
 * finds the fragment by its tag.
 */
package com.selrifen.musicapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.selrifen.musicapp.activity.DetailActivity;
import com.selrifen.musicapp.activity.PdfActivity;
import com.selrifen.musicapp.utils.SPrefUtil;
import com.selrifen.musicapp.view.GumiVideo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import cn.jzvd.Jzvd;

/** Issue 7: the lesson page and what it does. */
@Config(qualifiers = "h800dp")
public class LessonJobsTest extends AppTest {

    /**
     * Follows the full path from the home list to a signed-in student's lesson page and checks
     * every detail field, the video source and which bar is shown.
     */
    @Test
    public void lessonTappedOnHomeShowsItsPageWithTheStudentBar() throws Exception {
        SPrefUtil.putBoolean(SPrefUtil.HAS_AGREE, true);
        signIn("13800000002");
        Activity main = launch();
        RecyclerView list = main.findViewById(R.id.rv_home);
        // scrollToPosition(1) needs at least two items, so the list must have loaded before the
        // scroll.
        until(() -> list.getAdapter().getItemCount() > 1);
        list.scrollToPosition(1);
        until(() -> shows(list, "小星星"));
        row(list, "小星星").performClick();
        // The detail arrives asynchronously, so the title alone is not enough and all three detail
        // strings are awaited.
        Activity page = follow(main);
        until(() -> shows(page, "小星星") && shows(page, "古典") && shows(page, "入门"));
        // The 4.5 rating must appear twice, as text and on the RatingBar checked below, and the
        // favourite count shows in its labelled form.
        assertTrue(shows(page, "4.5") && shows(page, "收藏 12") && shows(page, "121"));
        assertEquals(4.5f, ((RatingBar) page.findViewById(R.id.rb_rate)).getRating(), 0);
        // The player's source must resolve against server.url(), so a relative file path from the
        // detail becomes an absolute URL.
        assertEquals(server.url() + "files/clip.mp4", player(page).jzDataSource.getCurrentUrl());
        // A signed-in student gets option_student, and the teacher bar stays hidden.
        assertEquals(View.VISIBLE, bar(page).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.option_teacher).getVisibility());
    }

    /**
     * With no token the page shows option_teacher, and each of its actions sends the user to login
     * instead of acting. A coach gets the same teacher bar and never the student bar.
     */
    @Test
    public void withoutTokenActionsOpenLoginAndCoachGetsTheTeacherBar() {
        Activity page = lesson("l1");
        View bar = page.findViewById(R.id.option_teacher);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // getNextStartedActivity removes the intent it returns, so each pass of the loop checks a
        // start caused by its own click and not an earlier one.
        for (int id : new int[]{R.id.ll_fav, R.id.ll_comment, R.id.tv_send}) {
            bar.findViewById(id).performClick();
            assertEquals("com.selrifen.musicapp.activity.LoginActivity",
                    shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        }
        // A new page is opened after signIn because the bars checked below are those of a page
        // started with the coach's token already stored.
        signIn("13800000001");
        Activity coach = lesson("l1");
        assertEquals(View.VISIBLE, coach.findViewById(R.id.option_teacher).getVisibility());
        assertEquals(View.GONE, bar(coach).getVisibility());
    }

    /**
     * A coach sees the description tab, then a media tab of four rows whose audio, image and PDF
     * rows play, open and download.
     */
    @Test
    public void descriptionAndMediaTabsShowPlayOpenAndDownload() throws Exception {
        signIn("13800000001");
        AppCompatActivity page = lesson("l1");
        View content = page.findViewById(R.id.content);
        // Both the text and the image view must be visible before the media tab is opened.
        until(() -> shows(content, "从C大调开始，注意节奏。") && visible(content, R.id.iv_image));
        RecyclerView rows = mediaTab(page);
        until(() -> shows(rows, "旋律音频"));
        // A coach gets all four media rows. A student with the lesson still locked sees one, as
        // the refused-unlock test shows.
        assertEquals(4, rows.getAdapter().getItemCount());

        // Tapping an audio row loads it into the page's single player. The tapped row shows
        // iv_play_center, another row's iv_play stays hidden, and the player URL switches to
        // song.mp3.
        row(rows, "旋律音频").performClick();
        until(() -> visible(row(rows, "旋律音频"), R.id.iv_play_center));
        assertFalse(visible(row(rows, "示范演奏"), R.id.iv_play));
        assertEquals(server.url() + "files/song.mp3", player(page).jzDataSource.getCurrentUrl());

        // An image row opens a photo page that receives the absolute URL in its "url" extra, and a
        // single tap on the photo view closes that page.
        row(rows, "指法图").performClick();
        Activity photo = follow(page);
        assertEquals(server.url() + "files/photo.png", photo.getIntent().getStringExtra("url"));
        photo.findViewById(R.id.photoview).performClick();
        assertTrue(photo.isFinishing());

        // Row position 3 is the fourth row, which is not laid out at the configured 800dp height,
        // so it is scrolled into view before row() searches for it.
        rows.scrollToPosition(3);
        until(() -> shows(rows, "乐谱"));
        row(rows, "乐谱").performClick();
        // The PDF row shows a dialog while the file downloads. The download counts as done once
        // score.pdf in the external cache is non-empty and the dialog is gone.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        File file = new File(page.getExternalCacheDir(), "score.pdf");
        until(() -> file.length() > 0 && !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Favouriting is checked in three places: the toast and heart icon, the server's favors list,
     * and the count on a freshly opened page. A second tap on that new page undoes all of them.
     */
    @Test
    public void favouriteTogglesOnTheServerAndTheHeartAndCountFollow() {
        signIn("13800000002");
        Activity page = lesson("l3");
        bar(page).findViewById(R.id.ll_fav).performClick();
        // heart() compares decoded bitmaps, so the icon must be exactly the ic_liked resource, not
        // merely some drawable.
        until(() -> toast().startsWith("收藏成功") && heart(page, R.mipmap.ic_liked));
        // user(1) is the record checked for the signed-in student here, and its favors array must
        // now hold l3.
        assertTrue(has(user(1), "favors", "l3"));
        Activity again = lesson("l3");
        assertTrue(shows(again, "收藏 26"));
        bar(again).findViewById(R.id.ll_fav).performClick();
        until(() -> toast().equals("取消收藏曲目") && heart(again, R.mipmap.ic_fav1));
        assertFalse(has(user(1), "favors", "l3"));
    }

    /**
     * Applying for an open lesson relabels tv_send, disables it, and adds l1 to the server's
     * applied list for the user.
     */
    @Test
    public void wantToLearnAppliesForTheLesson() {
        signIn("13800000002");
        TextView send = bar(lesson("l1")).findViewById(R.id.tv_send);
        assertEquals("预约想学", send.getText().toString());
        send.performClick();
        until(() -> "已预约".contentEquals(send.getText()) && "已标记想学".equals(toast()));
        assertFalse(send.isEnabled());
        assertTrue(has(user(1), "applied", "l1"));
    }

    /**
     * The student bar depends on the lesson's state for the user: l3 is already applied for, l2
     * was already pushed, and l5 is open. An open lesson with tickets hides tv_send and instead
     * shows tv_unlock with the remaining count on a second line, plus tv_send2 for applying.
     */
    @Test
    public void sendButtonsFollowAppliedPushedAndTickets() {
        signIn("13800000002");
        assertButton(bar(lesson("l3")), R.id.tv_send, "已预约", false);
        View pushed = bar(lesson("l2"));
        assertButton(pushed, R.id.tv_send, "已有", false);
        assertEquals(View.GONE, pushed.findViewById(R.id.tv_unlock).getVisibility());
        // Tickets are granted only after the l3 and l2 pages were checked, and l5 is opened
        // afterwards, so its page reads the count of 2.
        server.grantTickets("13800000002", 2);
        View open = bar(lesson("l5"));
        assertEquals(View.GONE, open.findViewById(R.id.tv_send).getVisibility());
        // The expected text holds a newline, so the count line sits under the unlock label exactly
        // as shown.
        assertButton(open, R.id.tv_unlock, "解锁\n剩余 2 次", true);
        assertButton(open, R.id.tv_send2, "预约想学", true);
        open.findViewById(R.id.tv_send2).performClick();
        until(() -> "已预约".contentEquals(((TextView) open.findViewById(R.id.tv_send2)).getText()));
    }

    /**
     * Unlocking spends one ticket: the count on the server goes from 1 to 0, l1 joins unlocked,
     * tv_send takes the owned label, and the media tab grows from one row to four.
     */
    @Test
    public void unlockSpendsATicketAndOpensTheLesson() {
        signIn("13800000002");
        server.grantTickets("13800000002", 1);
        AppCompatActivity page = lesson("l1");
        assertButton(bar(page), R.id.tv_unlock, "解锁\n剩余 1 次", true);
        // The unlock confirmation is found under the CommentDialog tag, the same tag the comment
        // dialog uses.
        dialog(page, R.id.tv_unlock, "CommentDialog").findViewById(R.id.bt_filter_ok).performClick();
        until(() -> "曲目已解锁".equals(toast()) && "已有".contentEquals(((TextView) bar(page).findViewById(R.id.tv_send)).getText()));
        assertEquals(0, user(1).get("tickets").getAsInt());
        assertTrue(has(user(1), "unlocked", "l1"));
        assertEquals(4, mediaTab(page).getAdapter().getItemCount());
    }

    /**
     * The page loaded while one ticket remained and still offers unlocking. The server record is
     * then set to zero, so the refusal must come from the server's answer.
     */
    @Test
    public void unlockWithNoTicketLeftShowsTheRefusalAndOpensNothing() {
        signIn("13800000002");
        server.grantTickets("13800000002", 1);
        AppCompatActivity page = lesson("l1");
        user(1).addProperty("tickets", 0); // spent on another device meanwhile
        dialog(page, R.id.tv_unlock, "CommentDialog").findViewById(R.id.bt_filter_ok).performClick();
        until(() -> toast().contains("解锁次数不足"));
        assertEquals(0, user(1).getAsJsonArray("unlocked").size());
        // Nothing is unlocked, and the media tab keeps the single row a locked lesson shows.
        assertEquals(1, mediaTab(page).getAdapter().getItemCount());
    }

    /**
     * Rating and commenting need the lesson detail first. Once sent, the rate and text are stored
     * per lesson and shown, read-only, in the dialog of the next page.
     */
    @Test
    public void rateAndCommentAreSentAndShownNextTime() {
        signIn("13800000002");
        // Without the lesson's detail, comment opens nothing.
        server.refused.add("lesson/detail");
        ActivityController<DetailActivity> early = Robolectric.buildActivity(DetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("lessonId", "l1")).setup();
        // With lesson/detail refused, the page only reports the failed request and never receives
        // a detail.
        until(() -> toast("请求失败"));
        bar(early.get()).findViewById(R.id.ll_comment).performClick();
        // Idling runs any pending fragment transaction, so the missing dialog is truly absent and
        // not just not yet added.
        shadowOf(early.get().getMainLooper()).idle();
        assertNull(early.get().getSupportFragmentManager().findFragmentByTag("CommentDialog"));
        early.pause().stop().destroy(); // left, so only the next page hears the comment
        // Lifting the refusal lets the next lesson page load its detail normally.
        server.refused.remove("lesson/detail");
        View dialog = dialog(lesson("l1"), R.id.ll_comment, "CommentDialog");
        View ok = dialog.findViewById(R.id.bt_filter_ok);
        ((RatingBar) dialog.findViewById(R.id.mrb_rate)).setRating(4);
        EditText text = dialog.findViewById(R.id.et_comment);
        // Text made only of spaces counts as empty and keeps OK disabled, while any real text
        // enables it.
        text.setText("   ");
        assertFalse(ok.isEnabled());
        text.setText("节奏很清楚");
        assertTrue(ok.isEnabled());
        ok.performClick();
        until(() -> "评价成功".equals(toast()));
        // ranks is keyed by lesson id, and each entry holds the user's rate and comment.
        JsonObject rank = user(1).getAsJsonObject("ranks").getAsJsonObject("l1");
        assertEquals(4, rank.get("rate").getAsInt());
        assertEquals("节奏很清楚", rank.get("comment").getAsString());

        AppCompatActivity again = lesson("l1");
        // The average shown on a fresh page becomes 4.4 after the rate of 4 is stored.
        assertTrue(shows(again, "4.4"));
        // Reopening shows the earlier review: the rated label, the rating bar at 4, and the old
        // comment as the hint rather than editable text.
        View shown = dialog(again, R.id.ll_comment, "CommentDialog");
        assertTrue(shows(shown, "已评分"));
        assertEquals(4f, ((RatingBar) shown.findViewById(R.id.mrb_rate)).getRating(), 0);
        assertEquals("节奏很清楚", ((EditText) shown.findViewById(R.id.et_comment)).getHint().toString());
    }

    @Test
    public void coachPushesTheLessonToChosenStudents() {
        signIn("13800000001");
        AppCompatActivity page = lesson("l2");
        until(() -> ReflectionHelpers.getField(page, "pushStudents") != null); // the page's own answer
        // The cached PUSHSTUDENTS value is taken now, so a later change proves the page refreshed
        // its cache after pushing.
        String before = SPrefUtil.getString(SPrefUtil.PUSHSTUDENTS, "");
        View dialog = dialog(page, R.id.tv_send, "StudentDialog");
        RecyclerView students = dialog.findViewById(R.id.rv_student);
        View ok = dialog.findViewById(R.id.bt_filter_ok);
        until(() -> shows(students, "李明") && shows(students, "张丽"));
        assertFalse(visible(row(students, "李明"), R.id.iv_push)); // already has it
        assertTrue(visible(row(students, "张丽"), R.id.iv_push));
        // Tapping the student who already has the lesson selects nothing, and OK stays disabled.
        // Taps on the other student toggle her selection, so OK goes on, off and on again before
        // the push is sent.
        row(students, "李明").performClick();
        assertFalse(ok.isEnabled());
        row(students, "张丽").performClick();
        assertTrue(ok.isEnabled());
        row(students, "张丽").performClick();
        assertFalse(ok.isEnabled());
        row(students, "张丽").performClick();
        ok.performClick();
        until(() -> "推送成功".equals(toast()) && !before.equals(SPrefUtil.getString(SPrefUtil.PUSHSTUDENTS, "")));
        // user(2) is the chosen student's record, and its pushed list must now hold l2.
        assertTrue(has(user(2), "pushed", "l2"));
        // A new dialog reads the refreshed list, so the student just pushed to loses her iv_push
        // marker like the first one.
        RecyclerView again = dialog(page, R.id.tv_send, "StudentDialog").findViewById(R.id.rv_student);
        until(() -> shows(again, "张丽"));
        assertFalse(visible(row(again, "张丽"), R.id.iv_push));
    }

    @Test
    public void turningToLandscapeWhilePlayingEntersFullScreenAndBackLeavesIt() throws Exception {
        // An accelerometer is registered so that getDefaultSensor in turn() returns it and its
        // events reach the player's listener.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // Every data source is given a 60 000 ms duration and no preparation delay, so the shadow
        // player prepares and playback can start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        signIn("13800000002");
        GumiVideo player = player(lesson("l2"));
        // The display hands the player its surface, as the device does once the view is drawn.
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 210);
        until(() -> player.state == Jzvd.STATE_PLAYING);
        turn(sensors, 9.8f, 0); // landscape
        until(() -> player.screen == Jzvd.SCREEN_FULLSCREEN);
        Thread.sleep(2100); // the player leaves automatic full screen no sooner than 2 s after entering it
        turn(sensors, 0, 9.8f); // upright
        until(() -> player.screen == Jzvd.SCREEN_NORMAL);
    }

    @Test
    public void pdfScreenShowsItsTitleAndSaysWhenTheFileIsMissing() {
        // The path points to no file, so the page must still show the title from its extra and
        // report the missing file in a toast.
        Activity pdf = start(PdfActivity.class, new Intent(RuntimeEnvironment.getApplication(), PdfActivity.class)
                .putExtra("title", "乐谱").putExtra("path", "/nowhere/score.pdf"));
        assertTrue(shows(pdf, "乐谱"));
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
    }

    // Helpers.

    /** The lesson page as the lists open it, once its detail (and a signed-in user's profile) has arrived. */
    private AppCompatActivity lesson(String id) {
        AppCompatActivity page = start(DetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("lessonId", id));
        TextView title = page.findViewById(R.id.tv_name);
        // The token is read before waiting, because no profile is fetched without one, and
        // requiring USERINFO then would never succeed.
        boolean token = !SPrefUtil.getString(SPrefUtil.TOKEN, "").isEmpty();
        until(() -> title.getText().length() > 0 && (!token || !SPrefUtil.getString(SPrefUtil.USERINFO, "").isEmpty()));
        return page;
    }

    /**
     * Returns option_student, the student bar. Tests that need the teacher bar look up
     * option_teacher directly.
     */
    private static View bar(Activity page) {
        return page.findViewById(R.id.option_student);
    }

    private static GumiVideo player(Activity page) {
        return page.findViewById(R.id.jz_video);
    }

    /**
     * Each call taps the second tab and idles the looper so its content is attached and rv_media
     * can be found.
     */
    private static RecyclerView mediaTab(Activity page) {
        page.findViewById(R.id.cl_detail_tab2).performClick();
        shadowOf(page.getMainLooper()).idle();
        return page.findViewById(R.id.rv_media);
    }

    /** Taps the button of the shown bar and answers the view of the dialog it opens. */
    private static View dialog(AppCompatActivity page, int button, String tag) {
        // The student bar is used when visible. Otherwise the teacher bar, shown to coaches and
        // signed-out users, holds the same button ids.
        View bar = bar(page).getVisibility() == View.VISIBLE ? bar(page) : page.findViewById(R.id.option_teacher);
        bar.findViewById(button).performClick();
        shadowOf(page.getMainLooper()).idle();
        // If no fragment has the tag, the cast yields null and the call throws, so a dialog that
        // did not open fails the test here.
        return ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
    }

    /**
     * Values are accelerometer x, y and z: 9.8 on x puts gravity along the width, meaning
     * landscape, and 9.8 on y puts it along the height, meaning upright.
     */
    private static void turn(SensorManager sensors, float x, float y) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{x, y, 0}).build());
    }

    private static boolean has(JsonObject user, String list, String lessonId) {
        // A record with no such list counts as not containing the lesson, so no separate check is
        // needed.
        return user.has(list) && user.getAsJsonArray(list).contains(new JsonPrimitive(lessonId));
    }

    private static boolean heart(Activity page, int res) {
        ImageView iv = bar(page).findViewById(R.id.iv_fav);
        // Any drawable that is not a BitmapDrawable counts as no match. sameAs compares size,
        // config and pixels.
        return iv.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) iv.getDrawable()).getBitmap()
                .sameAs(BitmapFactory.decodeResource(page.getResources(), res));
    }

    /**
     * Checks one button completely: visible, exact text including line breaks, and enabled state.
     */
    private static void assertButton(View bar, int id, String text, boolean enabled) {
        TextView v = bar.findViewById(id);
        assertEquals(View.VISIBLE, v.getVisibility());
        assertEquals(text, v.getText().toString());
        assertEquals(enabled, v.isEnabled());
    }

    /** Whether a view with the id is visible in the tree. */
    private static boolean visible(View v, int id) {
        // Every ancestor on the way down must be VISIBLE, so a view inside a hidden or gone parent
        // counts as not visible even if its own flag is VISIBLE.
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v.getId() == id) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (visible(((ViewGroup) v).getChildAt(i), id)) return true;
        return false;
    }
}
