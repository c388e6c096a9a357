/*
 * Base class for Robolectric tests that drive the app's activities against a local StubServer.
 * Before each test it creates the manifest's content providers, clears preferences and sticky
 * events, and routes RxAndroid's main-thread scheduler through a handler it can shut off. It then
 * starts the server and points RetrofitHelper at it. After the test it closes that handler, tears
 * down every activity it started and stops the server. Helpers start, follow and recreate
 * activities, run the main looper until a condition holds, and search view trees for visible text.
 */
package com.selrifen.musicapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.selrifen.musicapp.net.RetrofitHelper;
import com.selrifen.musicapp.utils.SPrefUtil;

import org.junit.After;
import org.junit.Before;
import org.greenrobot.eventbus.EventBus;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Base of the job tests: the backend stand-in runs on this machine, RetrofitHelper.ROOT and the
 * Qiniu stand-in's upload address point at it, and the app is driven through its screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;
    /**
     * Every controller made by start or follow, so that stopAll can destroy them. The launcher's
     * controller is destroyed inside launch and is never added here.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    private Handler answers;
    /**
     * Written by stopAll and read by the scheduler, both under the instance lock, so that no task
     * is posted once the test has ended.
     */
    private boolean over;

    /** The host's part Robolectric leaves out: the manifest's content providers are created. */
    @Before
    public void installProviders() throws Exception {
        // Providers are looked up under the app's package name; each class is loaded by name and
        // created with its own ProviderInfo.
        for (ProviderInfo p : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.selrifen.musicapp", PackageManager.GET_PROVIDERS).providers)
            Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
    }

    @Before
    public void startServer() {
        // Blankj's SPUtils and EventBus outlive a test's application: each test starts from nothing.
        SPUtils.getInstance().clear();
        EventBus.getDefault().removeAllStickyEvents();
        // The app's answers reach the main thread through this test's own handler, which takes
        // none once the test is over: a request still open then is never handled in a later test.
        answers = new Handler(Looper.getMainLooper());
        // Work the app sends to the main thread from other threads is posted to answers, so it
        // runs only when the test idles the main looper.
        Scheduler main = Schedulers.from(r -> { synchronized (this) { if (!over) answers.post(r); } });
        // Reset before registering, because RxAndroidPlugins accepts only one schedulers hook.
        // AndroidSchedulers.reset then drops the cached main scheduler, so the new hook takes
        // effect.
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return main;
            }
        });
        AndroidSchedulers.reset();
        server = StubServer.start(0);
        // ROOT and the upload property are set before init, so the helper is initialised only
        // after the server's address is known.
        RetrofitHelper.ROOT = server.url();
        System.setProperty("qiniu.upload.url", server.url() + "qiniu/upload");
        RetrofitHelper.getInstance().init();
    }

    @After
    public void stopAll() {
        // Taken under the same lock as the scheduler's check. Any task that saw over as false has
        // therefore already been posted, and the next line removes it.
        synchronized (this) { over = true; }
        answers.removeCallbacksAndMessages(null);
        // Each started activity runs its pause, stop and destroy callbacks before the server goes
        // away.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        server.stop();
    }

    /** Signs the given seed user in, as a stored token from an earlier login would. */
    protected void signIn(String mobile) {
        SPrefUtil.putString(SPrefUtil.TOKEN, server.tokenFor(mobile));
        // init runs again once the token is stored, in the same way startServer calls it after
        // setting ROOT.
        RetrofitHelper.getInstance().init();
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c.get();
    }

    /** The started activity goes to the background and comes back, as after another screen over it closes. */
    protected void comeBack(Activity a) {
        // Only the controller that holds this very activity instance is cycled. idle then runs
        // whatever the restart and resume posted.
        for (ActivityController<?> c : started) if (c.get() == a) c.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The started activity is recreated, as after a configuration change; returns the new one. */
    protected Activity recreate(Activity a) {
        for (ActivityController<?> c : started)
            if (c.get() == a) {
                // recreate swaps the controller's activity, so c.get afterwards returns the new
                // instance, not a.
                c.recreate();
                shadowOf(Looper.getMainLooper()).idle();
                return c.get();
            }
        throw new AssertionError("not started here");
    }

    /** Starts the activity that the given one asked for last, as Android would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The same intent is handed on, so the new activity reads the extras that from put into
        // it. It is also kept in started for teardown.
        return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** MyApp and the launcher as Android starts them; the splash runs out into MainActivity. */
    protected Activity launch() throws Exception {
        // Built from the manifest's launcher entry rather than a fixed class.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(Class.forName(getLaunchClass()).asSubclass(Activity.class)).setup();
        Activity splash = c.get();
        // Steps of one second of looper time let the splash's delayed finish run.
        until(() -> splash.isFinishing(), Duration.ofSeconds(1));
        Activity main = follow(splash);
        c.pause().stop().destroy();
        return main;
    }

    private String getLaunchClass() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.selrifen.musicapp").getComponent().getClassName();
    }

    /** Runs the main looper (and its clock, by step) until cond holds; server answers arrive on other threads. */
    protected void until(BooleanSupplier cond, Duration step) {
        // At most 400 rounds. Each one advances the main looper clock by step and sleeps 25 ms of
        // real time, so server answers can arrive on other threads and be posted. With the default
        // 10 ms step that is at most 4 s of looper time.
        for (int i = 0; i < 400 && !cond.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            try { Thread.sleep(25); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        // One last idle runs anything posted during the final sleep before the assertion is made.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", cond.getAsBoolean());
    }

    protected void until(BooleanSupplier cond) {
        until(cond, Duration.ofMillis(10));
    }

    /** Pulls the list down once the layout has settled, as a user would. */
    protected static void pull(SmartRefreshLayout l) {
        // One second of looper time passes first so the layout's own setup is done; the assertion
        // fails if autoRefresh does not start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(l.autoRefresh());
    }

    protected static void more(SmartRefreshLayout l) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(l.autoLoadMore());
    }

    /**
     * Pulls the list down, or loads more, while the server refuses path: the failure shows and the
     * list comes to rest.
     */
    protected void refused(String path, SmartRefreshLayout l, boolean more) {
        // The path stays refused until the failure toast and the resting state are both seen, and
        // is then removed so later requests succeed.
        server.refused.add(path);
        if (more) more(l);
        else pull(l);
        // 50 ms steps leave time for the refresh animation to finish.
        until(() -> toast("请求失败") && l.getState() == RefreshState.None, Duration.ofMillis(50));
        server.refused.remove(path);
    }

    /** Whether the view tree shows a visible text containing s. */
    protected static boolean shows(View v, String s) {
        // Visibility is checked on every view on the way down, so text inside a hidden parent
        // never counts. Matching is by containment: 收藏 matches a view showing 收藏 12.
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (shows(((ViewGroup) v).getChildAt(i), s)) return true;
        return false;
    }

    protected static boolean toast(String s) {
        Toast t = ShadowToast.getLatestToast();
        // Only the most recent toast is checked; an earlier toast with the text counts only while
        // no newer toast exists.
        return t != null && shows(t.getView(), s);
    }

    /** The text of the latest toast, or "". */
    protected static String toast() {
        return ShadowToast.getLatestToast() == null ? ""
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** A seed user as the server holds it now (0 coach, 1 and 2 the coach's students, 3 a guest). */
    protected JsonObject user(int index) {
        // Read from server.state on every call, so changes the app made through requests are
        // visible.
        return server.state().getAsJsonArray("users").get(index).getAsJsonObject();
    }

    /** A user as the server holds it now, by phone number; null if there is none. */
    protected JsonObject user(String mobile) {
        for (JsonElement u : server.state().getAsJsonArray("users"))
            if (u.getAsJsonObject().get("mobile").getAsString().equals(mobile)) return u.getAsJsonObject();
        return null;
    }

    /** The shown row of the list that holds the text. */
    protected static View row(RecyclerView list, String text) {
        // Only attached children are searched, so a row scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++)
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        throw new AssertionError("no row " + text);
    }

    /** The fragment of that class the activity shows now, or null. */
    protected static <T extends Fragment> T shown(Activity a, Class<T> cls) {
        // Searches only the activity's own fragment manager, not nested child fragments.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments())
            if (cls.isInstance(f) && f.isVisible()) return cls.cast(f);
        return null;
    }

    protected static boolean shows(Activity a, String s) {
        return shows(a.getWindow().getDecorView(), s);
    }
}
