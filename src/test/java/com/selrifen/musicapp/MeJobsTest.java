/*
 * Drives the main activity's me tab under Robolectric for a coach, a student and a guest, checking
 * each against the server's user records. Each test signs in by mobile number through me(String),
 * which launches the app, waits for the cached profile and taps the me tab. The static helpers
 * then find the MeFragment among the activity's fragments, the view of its visible child fragment
 * as the current list, and the first RecyclerView inside that view. Tests change those records, or
 * post update events, and then wait for the header or list to follow. Inherited helpers such as
 * until, shows, follow, pull and refused come from AppTest, and click, items and opened from
 * CatalogueJobsTest.
 */
package com.selrifen.musicapp;

import static com.selrifen.musicapp.CatalogueJobsTest.click;
import static com.selrifen.musicapp.CatalogueJobsTest.items;
import static com.selrifen.musicapp.CatalogueJobsTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selrifen.musicapp.activity.DetailActivity;
import com.selrifen.musicapp.activity.LoginActivity;
import com.selrifen.musicapp.activity.SettingActivity;
import com.selrifen.musicapp.activity.StudentDetailActivity;
import com.selrifen.musicapp.bean.UserInfoBean;
import com.selrifen.musicapp.bus.EventUpdate;
import com.selrifen.musicapp.fragment.MeFragment;
import com.selrifen.musicapp.utils.SPrefUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/** Issue 8: the me tab, its lists, the coach's students and the invite card. */
public class MeJobsTest extends AppTest {
    /**
     * Mobile numbers passed to signIn; the tests treat them as a coach, a student and a guest, and
     * expect the names, counts and lists of the matching server user records.
     */
    private static final String COACH = "13800000001", STUDENT = "13800000002", GUEST = "13800000004";

    @Before
    public void agreed() {
        // Runs before every test; as StartJobsTest shows, without HAS_AGREE the main screen opens
        // the agreement dialog before anything else.
        SPrefUtil.putBoolean(SPrefUtil.HAS_AGREE, true);
    }

    @Test
    public void coachSeesPointsStudentsTabsAndEntries() throws Exception {
        Activity main = me(COACH);
        // The coach's header joins name and title and shows points; the three counts label the
        // tabs: students, favourites and wanted lessons.
        assertTrue(shows(main, "王芳 老师") && shows(main, "积分120"));
        assertTrue(shows(main, "学生 2") && shows(main, "收藏 1") && shows(main, "想学 3"));
        // The first tab's list arrives asynchronously, so the test waits for a student's row
        // instead of asserting at once.
        until(() -> shows(list(main), "李明"));
        // The settings icon sits in the fragment's own view, so it is found through getView rather
        // than the activity.
        me(main).getView().findViewById(R.id.iv_set).performClick();
        opened(main, SettingActivity.class, null, null);
        // Recreated, as after turning the phone, the screen keeps one page per tab.
        Activity again = recreate(main);
        again.findViewById(R.id.ll_me).performClick();
        until(() -> me(again) != null && me(again).isVisible() && shows(list(again), "李明"));
        // After recreation there must be exactly one MeFragment and exactly one app-owned child
        // fragment under it; two would mean restored fragments were added again beside new ones.
        // The package prefix keeps other classes out of the count.
        assertEquals(1, ((FragmentActivity) again).getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MeFragment).count());
        assertEquals(1, me(again).getChildFragmentManager().getFragments().stream().filter(f -> f.getClass().getName().startsWith("com.selrifen")).count());
    }

    @Test
    public void studentSeesStudyDaysCoachAndCounts() throws Exception {
        Activity main = me(STUDENT);
        // The study day count includes both the start day and today, hence the +1: a start
        // yesterday gives 1 + 1 = 2 days.
        long days = ChronoUnit.DAYS.between(LocalDate.parse("2024-10-01"), LocalDate.now()) + 1;
        assertTrue(shows(main, "李明") && shows(main, "学习" + days + "天") && shows(main, "王芳老师"));
        assertTrue(shows(main, "曲目 1") && shows(main, "收藏 1") && shows(main, "想学 1"));
        // Students get no invite entry in the header.
        assertFalse(shows(main, "邀请"));
    }

    @Test
    public void favouritesPageAndOpenTheirLessons() throws Exception {
        JsonArray favors = user(STUDENT).getAsJsonArray("favors");
        // Adds l2 to l12 to the student's favourites, so with the one already held there are 12;
        // the first page shows 10 and loading more adds the last 2.
        for (int i = 2; i <= 12; i++) favors.add("l" + i);
        Activity main = me(STUDENT);
        main.findViewById(R.id.cl_me_tab2).performClick();
        until(() -> list(main) != null && items(rv(list(main))) == 10);
        // Kept so the same list view is checked after loading more, without being looked up again.
        View fav = list(main);
        refused("self/lesson/favored", fav.findViewById(R.id.refreshLayout), true);
        more(fav.findViewById(R.id.refreshLayout));
        until(() -> items(rv(fav)) == 12, Duration.ofMillis(50));
        // The first favourite is lesson l1, and tapping its row opens DetailActivity with that
        // lessonId.
        click(rv(fav), "小星星");
        opened(main, DetailActivity.class, "lessonId", "l1");
    }

    @Test
    public void lessonFavouritedOnItsPageAppearsAfterRefresh() throws Exception {
        Activity main = me(STUDENT);
        main.findViewById(R.id.cl_me_tab2).performClick();
        until(() -> list(main) != null && shows(list(main), "小星星"));
        // The favourites view is kept; the wanted tab must then show a different view, and the
        // kept one is refreshed later.
        View fav = list(main);
        main.findViewById(R.id.cl_me_tab3).performClick();
        until(() -> list(main) != fav && shows(list(main), "致爱丽丝"));
        click(rv(list(main)), "致爱丽丝");
        Activity detail = follow(main);
        // Waits until the detail page shows its loaded favourite count before tapping the
        // favourite button.
        until(() -> shows(detail, "收藏 25"));
        detail.findViewById(R.id.ll_fav).performClick();
        // The tap reaches the server: l3 joins the student's favors.
        until(() -> user(STUDENT).getAsJsonArray("favors").toString().contains("l3"));
        detail.finish();
        main.findViewById(R.id.cl_me_tab2).performClick();
        // Pulling the kept favourites view reloads it: the one original favourite plus l3 gives 2
        // rows.
        pull(fav.findViewById(R.id.refreshLayout));
        until(() -> items(rv(fav)) == 2, Duration.ofMillis(50));
        assertTrue(shows(fav, "致爱丽丝"));
    }

    @Test
    public void openedAndAppliedLessonsListAndOpen() throws Exception {
        // Adding l9 to unlocked makes two opened lessons, so the header count reads 2 instead of
        // 1.
        user(STUDENT).add("unlocked", GsonUtils.getGson().toJsonTree(new String[]{"l9"}));
        Activity main = me(STUDENT);
        until(() -> shows(list(main), "欢乐颂") && shows(list(main), "土耳其进行曲"));
        assertTrue(shows(main, "曲目 2"));
        refused("self/lesson/opened", list(main).findViewById(R.id.refreshLayout), false);
        main.findViewById(R.id.cl_me_tab3).performClick();
        until(() -> shows(list(main), "致爱丽丝"));
        refused("self/lesson/applied", list(main).findViewById(R.id.refreshLayout), false);
        click(rv(list(main)), "致爱丽丝");
        opened(main, DetailActivity.class, "lessonId", "l3");
        // A lesson applied for on the server after the list loaded shows up once the list is
        // pulled.
        user(STUDENT).getAsJsonArray("applied").add("l5");
        pull(list(main).findViewById(R.id.refreshLayout));
        until(() -> shows(list(main), "月光"), Duration.ofMillis(50));
    }

    @Test
    public void coachOpensAStudentFromTheList() throws Exception {
        Activity main = me(COACH);
        until(() -> shows(list(main), "张丽"));
        refused("self/student/invited", list(main).findViewById(R.id.refreshLayout), false);
        // Each student row carries its own lesson count, so the count text is checked per row: 1
        // for one student, 0 for the other.
        View li = row(rv(list(main)), "李明");
        assertTrue(shows(li, "1 首曲目"));
        assertTrue(shows(row(rv(list(main)), "张丽"), "0 首曲目"));
        li.performClick();
        Intent i = opened(main, StudentDetailActivity.class, null, null);
        // The student page gets the whole profile as JSON in the userInfo extra; parsing it back
        // checks that the tapped student's id, u2, was passed.
        assertEquals("u2", GsonUtils.fromJson(i.getStringExtra("userInfo"), UserInfoBean.class).getUserId());
    }

    @Test
    public void studentPageShowsCountsAndTheStudentsLessons() throws Exception {
        Activity main = me(COACH);
        until(() -> shows(list(main), "李明"));
        click(rv(list(main)), "李明");
        Activity page = follow(main);
        // The student page reuses the me tab's count layout for the student; the study label is
        // matched only by its prefix.
        assertTrue(shows(page, "李明") && shows(page, "曲目 1") && shows(page, "想学 1") && shows(page, "学习 "));
        // The student page's lists are fragments of its activity itself, not children of a
        // fragment, so visible(Activity) is used instead of list.
        until(() -> shows(visible(page), "欢乐颂"));
        refused("user/lesson/open", visible(page).findViewById(R.id.refreshLayout), false);
        page.findViewById(R.id.cl_me_tab3).performClick();
        until(() -> shows(visible(page), "致爱丽丝"));
        refused("user/lesson/applied", visible(page).findViewById(R.id.refreshLayout), false);
        click(rv(visible(page)), "致爱丽丝");
        opened(page, DetailActivity.class, "lessonId", "l3");
        // The back arrow finishes the page.
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void coachSeesTheLessonsStudentsApplyFor() throws Exception {
        Activity main = me(COACH);
        main.findViewById(R.id.cl_me_tab3).performClick();
        // The coach's wanted tab lists every lesson a student applied for, three in all, each row
        // naming the student.
        until(() -> list(main) != null && items(rv(list(main))) == 3);
        View learn = list(main);
        assertTrue(shows(row(rv(learn), "致爱丽丝"), "李明 想学这个曲目"));
        assertTrue(shows(row(rv(learn), "卡农"), "张丽 想学这个曲目"));
        // All three rows are loaded, and the list shows its end-of-list footer.
        assertTrue(shows(learn, "这里到底了哦"));
        refused("self/student/lesson/applied", learn.findViewById(R.id.refreshLayout), false);
        click(rv(learn), "卡农");
        opened(main, DetailActivity.class, "lessonId", "l4");
    }

    @Test
    public void inviteCardShowsTheCodeAndSavesAJpeg() throws Exception {
        Activity main = me(COACH);
        main.findViewById(R.id.ll_me_invite).performClick();
        Activity invite = follow(main);
        until(() -> shows(invite, "ABC123"));
        // The coach's name must appear inside cl_screen, not just somewhere on the page.
        assertTrue(shows(invite.findViewById(R.id.cl_screen), "王芳老师"));
        // The device's media store takes the picture (Robolectric's refuses the "image/*" type).
        Robolectric.buildContentProvider(Album.class).create(MediaStore.AUTHORITY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Bytes the app writes to PICTURE collect in jpeg.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(Album.PICTURE, jpeg);
        // and gives it back, as the saved file.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(Album.PICTURE, () -> new ByteArrayInputStream(jpeg.toByteArray()));
        invite.findViewById(R.id.bt_save).performClick();
        until(() -> toast("保存成功"), Duration.ofMillis(50));
        byte[] b = jpeg.toByteArray();
        // The saved bytes must start with FF D8, the JPEG start-of-image marker, so the card was
        // compressed as JPEG.
        assertTrue(b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8);
    }

    /** The media store as far as saving a picture to the album needs it. */
    public static class Album extends ContentProvider {
        /**
         * Every insert returns this one URI, whose output and input streams the test registers
         * with the resolver.
         */
        static final Uri PICTURE = Uri.parse("content://media/album/1");

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the values and always answers with PICTURE, so any save lands on the registered
         * stream.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return PICTURE; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        /**
         * Reports one row changed, so an update on the inserted entry counts as done.
         */
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 1; }
    }

    @Test
    public void guestHasNoCoachLineNorInvite() throws Exception {
        Activity main = me(GUEST);
        // The guest's header shows the guest title and the wanted count only.
        assertTrue(shows(main, "赵强 游客") && shows(main, "想学 1"));
        // No text may contain the coach title or the invite word, so even a partial coach line
        // fails the test.
        assertFalse(shows(main, "老师") || shows(main, "邀请"));
    }

    @Test
    public void updateEventsRefreshTheMeTab() throws Exception {
        Activity main = me(STUDENT);
        until(() -> shows(list(main), "欢乐颂"));
        // 101 follows a profile change, 103 an unlock.
        user(STUDENT).addProperty("realName", "李小明");
        // A sticky post is also delivered to subscribers that register later; the header then
        // shows the changed name.
        EventBus.getDefault().postSticky(new EventUpdate(101));
        until(() -> shows(main, "李小明"));
        user(STUDENT).getAsJsonArray("pushed").add("l7");
        // After an unlock event the header count goes from 1 to 2 and the opened list gains the
        // pushed lesson.
        EventBus.getDefault().postSticky(new EventUpdate(103));
        until(() -> shows(main, "曲目 2") && shows(list(main), "茉莉花"));
    }

    @Test
    public void expiredTokenOnTheMeTabGoesHome() throws Exception {
        Activity main = me(COACH);
        until(() -> shows(list(main), "李明"));
        // Emptying the server's sessions makes the stored token invalid; the next request, from
        // the pull, leads to the token being cleared and the home tab selected.
        server.state().getAsJsonObject("sessions").entrySet().clear();
        pull(list(main).findViewById(R.id.refreshLayout));
        until(() -> main.findViewById(R.id.ll_home).isSelected(), Duration.ofMillis(50));
        assertEquals("", SPrefUtil.getString(SPrefUtil.TOKEN, ""));
        // The me fragment is either removed or hidden.
        assertTrue(me(main) == null || !me(main).isVisible());
        main.findViewById(R.id.ll_me).performClick();
        // Without a token the me tab opens LoginActivity instead of itself.
        opened(main, LoginActivity.class, null, null);
    }

    /** Signs in, launches and opens the me tab. */
    private Activity me(String mobile) throws Exception {
        // Waits for the profile fetched on start to be cached before tapping me, then for the
        // fragment and its first list, so every test starts from a loaded tab.
        signIn(mobile);
        Activity main = launch();
        until(() -> !SPrefUtil.getString(SPrefUtil.USERINFO, "").isEmpty());
        main.findViewById(R.id.ll_me).performClick();
        until(() -> me(main) != null && list(main) != null);
        return main;
    }

    /**
     * Returns the first MeFragment among the activity's fragments, or null once it has been
     * removed, as after an expired token.
     */
    private static Fragment me(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof MeFragment) return f;
        return null;
    }

    /** The list shown under the me tab's tabs. */
    private static View list(Activity main) {
        // Calls getChildFragmentManager on the result of me(main), which is null without the
        // fragment, so callers first make sure the fragment exists.
        return visible(me(main).getChildFragmentManager());
    }

    private static View visible(Activity a) {
        return visible(((FragmentActivity) a).getSupportFragmentManager());
    }

    /**
     * Returns the view of the first visible fragment; hidden tab fragments stay in the manager and
     * are passed over. Null while none is visible.
     */
    private static View visible(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) if (f.isVisible()) return f.getView();
        return null;
    }

    /**
     * Depth-first search that returns v itself when it is a RecyclerView, else the first one found
     * among its children, else null.
     */
    private static RecyclerView rv(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = rv(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        return null;
    }
}
