/*
 * Drives the home page, album pages and lessons catalogue against StubServer's seed data. It
 * checks list contents, paging, refresh after a refused request, and sort, filter and hot-tag
 * choices, all through the texts shown. Each test launches through the splash with the agreement
 * flag already stored, then finds views by id and clicks views by their exact text. The static
 * helpers find the visible lesson list fragment inside ScheduleFragment and read the adapter's
 * data size, so counts include rows that are off screen.
 */
package com.selrifen.musicapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.selrifen.musicapp.activity.DetailActivity;
import com.selrifen.musicapp.activity.LoginActivity;
import com.selrifen.musicapp.activity.SubjectActivity;
import com.selrifen.musicapp.fragment.ScheduleFragment;
import com.selrifen.musicapp.utils.SPrefUtil;
import com.youth.banner.Banner;

import org.junit.Before;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Issue 6: home, albums and the lesson catalogue with levels, sort, filter and hot tags. */
public class CatalogueJobsTest extends AppTest {

    @Before
    public void agreed() {
        // Stored before any test launches the app, so every launch starts from the agreed state.
        SPrefUtil.putBoolean(SPrefUtil.HAS_AGREE, true);
    }

    @Test
    public void homeShowsAdvertsAlbumsAndRecommendedLessons() throws Exception {
        Activity main = launch();
        RecyclerView rv = main.findViewById(R.id.rv_home);
        // The home list fills from a server answer, so the test waits for it.
        until(() -> shows(rv, "小星星"));
        View first = row(rv, "小星星");
        assertTrue(shows(first, "入门练习") && shows(first, "收藏 12") && shows(first, "4.5") && shows(first, "古典"));
        assertEquals(2, ((Banner<?, ?>) main.findViewById(R.id.banner)).getRealCount());
        // Counted in the adapter's data, so rows scrolled off still count. Adding one recommended
        // lesson on the server later makes this 5.
        assertEquals(4, items(rv));
        // The title bar fades in with the distance scrolled: 140px of 1400.
        rv.scrollBy(0, 140);
        assertEquals(0.1f, main.findViewById(R.id.layout_title).getAlpha(), 0.001);
        rv.scrollBy(0, 3000);
        // Scrolling past 1400 pixels caps the alpha at 1.
        assertEquals(1f, main.findViewById(R.id.layout_title).getAlpha(), 0.001);
        // The end footer shows once the whole list has been scrolled through.
        assertTrue(shows(rv, "梦中的婚礼") && shows(rv, "这里到底了哦"));

        // Pull to refresh loads the home page again.
        server.state().getAsJsonObject("home").getAsJsonArray("recommended").add("l2");
        // Scrolled back to the top before pulling.
        rv.scrollBy(0, -5000);
        SmartRefreshLayout srl = main.findViewById(R.id.refreshLayout);
        pull(srl);
        // Waits for both the new item and the refresh to come to rest, in 50 ms looper steps.
        until(() -> items(rv) == 5 && srl.getState() == RefreshState.None, Duration.ofMillis(50));
        refused("home", srl, false);
        // The refused reload keeps the five items that were already loaded.
        assertEquals(5, items(rv));
    }

    @Test
    public void homeEntriesOpenLessonsAndAlbums() throws Exception {
        Activity main = launch();
        RecyclerView rv = main.findViewById(R.id.rv_home);
        until(() -> shows(rv, "小星星"));
        row(rv, "小星星").performClick();
        // opened reads the next intent the activity asked for without starting it, so main stays
        // the current screen for the clicks below.
        opened(main, DetailActivity.class, "lessonId", "l1");
        // Albums need a signed-in user; the fourth area is not there yet.
        main.findViewById(R.id.ll_home_area1).performClick();
        // With no token stored, the album entry asks for LoginActivity instead.
        opened(main, LoginActivity.class, null, null);
        main.findViewById(R.id.ll_home_area4).performClick();
        assertTrue(toast("敬请期待"));
        // Stores a token for the seed user with this number; the same main activity then opens
        // albums without asking to log in.
        signIn("13800000002");
        main.findViewById(R.id.ll_home_area2).performClick();
        // The second area carries album a2, with its title as a second extra.
        Intent i = opened(main, SubjectActivity.class, SubjectActivity.ALBUM_ID, "a2");
        assertEquals("考级必备", i.getStringExtra(SubjectActivity.ALBUM_TITLE));
    }

    @Test
    public void albumPagesToItsEndRefreshesAndOpensLessons() throws Exception {
        // Signed in before launch, so the first area opens SubjectActivity.
        signIn("13800000002");
        Activity main = launch();
        until(() -> shows(main, "小星星"));
        main.findViewById(R.id.ll_home_area1).performClick();
        Activity album = follow(main);
        RecyclerView rv = album.findViewById(R.id.rv_subject);
        SmartRefreshLayout srl = album.findViewById(R.id.refreshLayout);
        // The first page holds 10 of the album's lessons.
        until(() -> items(rv) == 10);
        assertTrue(shows(album.findViewById(R.id.layout_title), "入门精选"));
        assertFalse(shows(rv, "这里到底了哦"));
        // Album a1 holds 11 lessons: the second page ends it, also after a failed try.
        refused("album/lessons", srl, true);
        more(srl);
        until(() -> items(rv) == 11, Duration.ofMillis(50));
        rv.scrollBy(0, 5000);
        assertTrue(shows(rv, "菊次郎的夏天") && shows(rv, "这里到底了哦"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // At the end of the album, autoLoadMore refuses to start, which shows that paging has
        // stopped.
        assertFalse(srl.autoLoadMore());
        // Refresh starts again at page 1 and opens paging again.
        pull(srl);
        until(() -> items(rv) == 10, Duration.ofMillis(50));
        more(srl);
        until(() -> items(rv) == 11, Duration.ofMillis(50));
        // Back to the top, so the row for 小星星 is attached and can be clicked.
        rv.scrollBy(0, -5000);
        click(rv, "小星星");
        opened(album, DetailActivity.class, "lessonId", "l1");
        album.findViewById(R.id.iv_back).performClick();
        // The back button finishes the album page.
        assertTrue(album.isFinishing());
    }

    @Test
    public void catalogueHasATabPerLevelEachWithItsList() throws Exception {
        Activity main = catalogue();
        ViewGroup tabs = main.findViewById(R.id.ll_cates);
        // One tab for all levels plus one per level, in this order.
        assertEquals(4, tabs.getChildCount());
        String[] names = {"全部", "初级", "中级", "高级"};
        for (int i = 0; i < 4; i++) assertTrue(shows(tabs.getChildAt(i), names[i]));
        View all = lessons(main);
        RecyclerView rv = all.findViewById(R.id.rv_lesson);
        assertEquals(10, items(rv));
        // A refused next page leaves the 10 items; the retry then adds the last 2 of the 12.
        refused("lesson/list", all.findViewById(R.id.refreshLayout), true);
        more(all.findViewById(R.id.refreshLayout));
        until(() -> items(rv) == 12, Duration.ofMillis(50));

        click(tabs, "中级");
        // The visible child fragment changes with the tab; 4首曲目 is that level's total.
        until(() -> lessons(main) != all && shows(lessons(main), "4首曲目"));
        // Sorted by rankCount first: l11 (11), l3 (10), l8 (9), l4 (6).
        RecyclerView level = lessons(main).findViewById(R.id.rv_lesson);
        assertTrue(shows(level.getChildAt(0), "梦中的婚礼"));
        click(level, "致爱丽丝");
        opened(main, DetailActivity.class, "lessonId", "l3");

        // Each level keeps its own list; refresh reloads the first page.
        click(tabs, "全部");
        // The same fragment instance comes back, with its 12 loaded items kept.
        until(() -> lessons(main) == all);
        assertEquals(12, items(rv));
        pull(all.findViewById(R.id.refreshLayout));
        // Refresh drops the second page, back to 10 items.
        until(() -> items(rv) == 10, Duration.ofMillis(50));
    }

    @Test
    public void sortReloadsTheListWithTheChosenKey() throws Exception {
        View page = lessons(catalogue());
        RecyclerView rv = page.findViewById(R.id.rv_lesson);
        SmartRefreshLayout srl = page.findViewById(R.id.refreshLayout);
        // The default order puts 月光 first, and it returns when 综合优先 is chosen.
        assertTrue(shows(rv.getChildAt(0), "月光"));
        more(srl);
        until(() -> items(rv) == 12, Duration.ofMillis(50));
        // Each sort replaces the list from its first page, and paging works again after it.
        String[][] sorts = {{"收藏优先", "天空之城"}, {"好评优先", "卡农"}, {"综合优先", "月光"}};
        for (String[] s : sorts) {
            // Each choice opens the sort dialog and clicks the option in the latest dialog's
            // window.
            sort(page, s[0]);
            // Waits for both the first-page size and the new top row, so a list left over from the
            // previous sort cannot pass.
            until(() -> items(rv) == 10 && shows(rv.getChildAt(0), s[1]));
        }
        more(srl);
        until(() -> items(rv) == 12, Duration.ofMillis(50));
    }

    @Test
    public void filterNarrowsTheLevelListUntilCleared() throws Exception {
        Activity main = catalogue();
        // On 全部 after a load-more, the filter replaces the list: course c2 has l4, l6 and l10.
        View all = lessons(main);
        RecyclerView rv = all.findViewById(R.id.rv_lesson);
        more(all.findViewById(R.id.refreshLayout));
        until(() -> items(rv) == 12, Duration.ofMillis(50));
        all.findViewById(R.id.iv_lesson_sift).performClick();
        View first = filter(main);
        // Chips are matched by exact text within the course list only.
        click(first.findViewById(R.id.rv_course), "吉他");
        click(first, "确定");
        until(() -> shows(all, "3首曲目") && items(rv) == 3);

        // 初级 shows that level's own list, which the filter chosen on 全部 does not affect.
        click(main.findViewById(R.id.ll_cates), "初级");
        until(() -> shows(lessons(main), "6首曲目"));
        View page = lessons(main);
        page.findViewById(R.id.iv_lesson_sift).performClick();
        View dialog = filter(main);
        // The chips wrap left to right in the stored config order.
        ViewGroup courses = dialog.findViewById(R.id.rv_course);
        assertEquals(3, courses.getChildCount());
        // The second chip sits to the right of the first, so FlowLayoutManager placed both in one
        // row.
        assertTrue(courses.getChildAt(1).getLeft() > courses.getChildAt(0).getLeft());
        assertTrue(shows(courses.getChildAt(1), "吉他"));
        assertTrue(shows(dialog.findViewById(R.id.rv_artist), "久石让") && shows(dialog.findViewById(R.id.rv_special), "刘老师"));
        click(courses, "吉他");
        click(dialog, "确定");
        // Level lv1 with course c2: l6 and l10.
        until(() -> shows(page, "2首曲目"));
        // view_sift is visible while a filter is active.
        assertTrue(page.findViewById(R.id.view_sift).getVisibility() == View.VISIBLE);

        // The choice is kept for the next opening; clear and OK show the whole level again.
        page.findViewById(R.id.iv_lesson_sift).performClick();
        View again = filter(main);
        // The second chip, 吉他, is still selected when the dialog opens again.
        assertTrue(((ViewGroup) again.findViewById(R.id.rv_course)).getChildAt(1).findViewById(R.id.tv_hot).isSelected());
        click(again, "重置");
        click(again, "确定");
        until(() -> shows(page, "6首曲目"));
        // The marker is hidden again once the filter is cleared.
        assertFalse(page.findViewById(R.id.view_sift).getVisibility() == View.VISIBLE);
    }

    @Test
    public void hotTagsReloadTheListKeepingTheSort() throws Exception {
        View page = lessons(catalogue());
        RecyclerView tags = page.findViewById(R.id.rv_tags);
        // All four seed tag chips are attached at once.
        assertEquals(4, tags.getChildCount());
        sort(page, "收藏优先");
        RecyclerView rv = page.findViewById(R.id.rv_lesson);
        JsonObject top = null;
        // The expected top row is worked out from the server's own favorCount values. The highest
        // wins, and on a tie the earlier lesson stays.
        for (JsonElement l : server.state().getAsJsonArray("lessons"))
            if (top == null || l.getAsJsonObject().get("favorCount").getAsInt() > top.get("favorCount").getAsInt()) top = l.getAsJsonObject();
        String title = top.get("title").getAsString();
        until(() -> shows(rv.getChildAt(0), title));
        SmartRefreshLayout srl = page.findViewById(R.id.refreshLayout);
        more(srl);
        until(() -> items(rv) == 12, Duration.ofMillis(50));
        // Chosen after a load-more, so the tag result must replace the 12 items rather than add to
        // them.
        click(tags, "流行");
        // t1: l4, l6, l10, l11, l12, by favorCount, in place of the paged list.
        until(() -> shows(page, "5首曲目") && items(rv) == 5);
        assertTrue(shows(rv.getChildAt(0), "天空之城"));
        // t1+t2 is l4 alone, under the end footer; t1+t2+t3 matches nothing, and taking t3 back
        // brings l4 back.
        click(tags, "古典");
        until(() -> shows(page, "1首曲目"));
        click(tags, "考级");
        until(() -> shows(page, "0首曲目"));
        click(tags, "考级");
        until(() -> shows(page, "1首曲目") && shows(rv.getChildAt(0), "卡农"));
        click(tags, "古典");
        until(() -> shows(page, "5首曲目") && shows(rv.getChildAt(0), "天空之城"));
        // Each click toggles one tag. 流行 with 入门 matches 3 lessons, 入门 alone matches 5, and taking
        // 入门 off too leaves no tag at all.
        click(tags, "入门");
        until(() -> shows(page, "3首曲目"));
        click(tags, "流行");
        until(() -> shows(page, "5首曲目"));
        click(tags, "入门");
        // With no tag the list pages again after a one-page answer.
        until(() -> shows(page, "12首曲目") && items(rv) == 10);
        more(srl);
        until(() -> items(rv) == 12, Duration.ofMillis(50));
    }

    @Test
    public void hotTagChipsShowTheirOwnChoiceWhenScrolled() throws Exception {
        JsonArray hot = server.state().getAsJsonObject("config").getAsJsonArray("hotTags");
        // Adds 26 more tags, t5 to t30, so the chip row is wider than the screen and its views are
        // recycled while scrolling.
        for (int i = 5; i <= 30; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("itemName", "标签" + i);
            t.addProperty("itemValue", "t" + i);
            hot.add(t);
        }
        View page = lessons(catalogue());
        RecyclerView tags = page.findViewById(R.id.rv_tags);
        click(tags, "流行");
        until(() -> shows(page, "5首曲目"));
        // The chosen chip's view is reused for other tags, which stay unchosen.
        tags.scrollBy(5000, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // After scrolling far right, 流行's chip is no longer attached.
        assertFalse(shows(tags, "流行"));
        for (int i = 0; i < tags.getChildCount(); i++)
            assertFalse(tags.getChildAt(i).findViewById(R.id.tv_hot).isSelected());
    }

    private void sort(View page, String name) {
        // Opens the sort dialog; idle lets it appear before the latest dialog is read.
        page.findViewById(R.id.iv_lesson_sort).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name);
    }

    /** Launches and opens the lessons tab, its first list loaded. */
    private Activity catalogue() throws Exception {
        Activity main = launch();
        main.findViewById(R.id.ll_schedule).performClick();
        // 12首曲目 is the all-levels total, shown once the first list has loaded.
        until(() -> shows(main, "12首曲目"));
        return main;
    }

    /** The lesson list shown in the lessons tab. */
    static Fragment shown(Activity main) {
        // Looks only one level down, for the visible child of ScheduleFragment.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof ScheduleFragment)
                for (Fragment c : f.getChildFragmentManager().getFragments())
                    if (c.isVisible()) return c;
        return null;
    }

    static View lessons(Activity main) {
        // Returns null rather than throwing when no list is visible, so the until conditions that
        // compare it keep polling.
        return shown(main) == null ? null : shown(main).getView();
    }

    /** The filter dialog the shown list opened. */
    private View filter(Activity main) {
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is a child of the list fragment, found under the tag FilterDialog; the idle
        // before it lets a pending show commit.
        return ((DialogFragment) shown(main).getChildFragmentManager().findFragmentByTag("FilterDialog"))
                .getDialog().getWindow().getDecorView();
    }

    /** Clicks the clickable view holding the text, as a tap on it would. */
    static void click(View root, String text) {
        View v = text(root, text);
        assertTrue("no " + text, v != null);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View text(View v, String s) {
        // Whole-text match, unlike AppTest.shows, which matches by containment and skips hidden
        // views. The first match in depth-first order wins.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(s)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = text(((ViewGroup) v).getChildAt(i), s);
                if (r != null) return r;
            }
        return null;
    }

    static int items(RecyclerView rv) {
        // The size of the adapter's data list, counting every loaded item whether or not its row
        // is attached.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    static Intent opened(Activity from, Class<?> cls, String key, String value) {
        // getNextStartedActivity removes the intent from the queue, so successive opened calls
        // check the started activities in order.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // A null key checks the target class only.
        if (key != null) assertEquals(value, i.getStringExtra(key));
        return i;
    }
}
