/*
 * Bottom dialog that lets the user filter by artist, course and special lists for one level and
 * hands the current picks back through OnHandleListener. getInstance(levelId) puts levelId in the
 * arguments. onCreateView sizes the window, reads levelId and calls initView. initView loads three
 * JSON lists from SPrefUtil and binds each to a FilterAdapter laid out by a FlowLayoutManager.
 * Adapter callbacks store the latest pick per list in bean_artist, bean_course and bean_special;
 * the confirm button reports them and the clear button resets them. Page timing is sent to
 * MobclickAgent from view creation until dismissal.
 */
package com.selrifen.musicapp.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.adapter.FilterAdapter;
import com.selrifen.musicapp.bean.UserConfig;
import com.selrifen.musicapp.utils.SPrefUtil;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.List;

/**
 * This is a dialog used
 * 筛选弹窗
 */
@SuppressWarnings("EmptyMethod")
public class FilterDialog extends DialogFragment {

    private static final String FilterDialog_TAG = "FilterDialog";
    /**
     * Single shared slot written by both getInstance overloads; a later getInstance(levelId)
     * replaces whatever was cached.
     */
    private static volatile FilterDialog dialog;
    Context context;
    /**
     * Used as the key for both MobclickAgent.onPageStart and onPageEnd, so the two calls pair up
     * under the same page.
     */
    private final String pageName = "music_search";
    RecyclerView rv_artist, rv_course, rv_special;
    FilterAdapter artistAdapter, courseAdapter, specialAdapter;
    private String levelId;
    List<UserConfig.CheckDTO> artists, courses, specials;
    private OnHandleListener onHandleListener;
    /**
     * Last item each adapter reported for its list. Each is null until that adapter calls back,
     * and null again after the clear button. okHandle receives them as they are.
     */
    private UserConfig.CheckDTO bean_special;
    private UserConfig.CheckDTO bean_course;
    private UserConfig.CheckDTO bean_artist;
    private int pos1, pos2, pos3;

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the FlowLayoutManager constructors in initView, which run only after the
        // fragment is attached.
        this.context = context;
    }

    /**
     * Returns the cached instance if there is one, otherwise a new one for levelId. The context is
     * not read.
     */
    public static FilterDialog getInstance(Context context, String levelId) {
        // Once an instance is cached this returns it unchanged, so its arguments keep the levelId
        // it was first built with.
        if (dialog == null)
            dialog = getInstance(levelId);
        return dialog;
    }

    public FilterDialog() {
    }

    public static FilterDialog getInstance(String levelId) {
        // Always builds a new instance and overwrites the static cache.
        dialog = new FilterDialog();
        Bundle bundle = new Bundle();
        bundle.putString("levelId", levelId);
        // levelId travels in the arguments Bundle so a fragment recreated by the framework through
        // the no-argument constructor still finds it in onCreateView.
        dialog.setArguments(bundle);//传参数形式做默认构造
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Page timing starts here and is ended in onDismiss.
        MobclickAgent.onPageStart(pageName);
        // The no-title feature has to be requested before the dialog's content view is set, which
        // DialogFragment does after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //两句话是去掉dialog默认的padding
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置dialog的位置在底部
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is a fraction of the display height: a 2000 px tall display gives (int)(2000 *
        // 0.8) = 1600 px. The window spans the full width and sits on the bottom edge.
        lp.height = (int) (dm.heightPixels * 0.8);
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.BottomToTopAnim;//设置dialog进入、退出的动画
        window.setAttributes(lp);
        //去除dialog默认的padding
        window.setBackgroundDrawable(new ColorDrawable());
        View root = inflater.inflate(R.layout.layout_lesson_filter, container, false);
        // Both background calls leave a transparent ColorDrawable, so only the inflated layout's
        // own background is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Must be read before initView, which builds the SharedPreferences keys from it.
        levelId = getArguments().getString("levelId");
        initView(root);
        return root;
    }

    private void initView(View root) {
        rv_artist = root.findViewById(R.id.rv_artist);
        rv_course = root.findViewById(R.id.rv_course);
        rv_special = root.findViewById(R.id.rv_special);
        Button bt_filter_ok = root.findViewById(R.id.bt_filter_ok);
        Button bt_filter_clear = root.findViewById(R.id.bt_filter_clear);
        ImageView ivClose = root.findViewById(R.id.iv_filter_close);
        // Reports is_ok true with whatever picks are stored; any of them may be null when nothing
        // was picked in that list.
        bt_filter_ok.setOnClickListener(v -> {
            if (onHandleListener != null)
                onHandleListener.okHandle(true, bean_artist, bean_course, bean_special);
        });
        // Unchecks every row in all three lists and forgets the picks; the dialog stays open and
        // the listener is not called.
        bt_filter_clear.setOnClickListener(v -> {
            clearItems(artistAdapter);
            clearItems(courseAdapter);
            clearItems(specialAdapter);
            bean_artist = null;
            bean_course = null;
            bean_special = null;
        });
        ivClose.setOnClickListener(v -> {
            // Tests the static cached instance, not this one, before dismissing.
            if (dialog != null) dismiss();
        });
        FlowLayoutManager artistManager = new FlowLayoutManager(context, true);
        FlowLayoutManager courseManager = new FlowLayoutManager(context, true);
        FlowLayoutManager specialManager = new FlowLayoutManager(context, true);
        // Each list is stored as JSON under a prefix plus levelId; a missing key falls back to
        // "[]", which parses to an empty list.
        String sArtist = SPrefUtil.getString(SPrefUtil.ARTISTS + levelId, "[]");
        String sCourse = SPrefUtil.getString(SPrefUtil.COURSES + levelId, "[]");
        String sSpecial = SPrefUtil.getString(SPrefUtil.SPECIALS + levelId, "[]");
        Type type = new TypeToken<List<UserConfig.CheckDTO>>() {
        }.getType();
        artists = GsonUtils.fromJson(sArtist, type);
        courses = GsonUtils.fromJson(sCourse, type);
        specials = GsonUtils.fromJson(sSpecial, type);
        artistAdapter = new FilterAdapter(artists);
        courseAdapter = new FilterAdapter(courses);
        specialAdapter = new FilterAdapter(specials);
        // Each callback overwrites the stored pick for its list. The lambda parameter shadows the
        // field, hence the this. prefix.
        artistAdapter.setListener(bean_artist -> {
            this.bean_artist = bean_artist;
        });
        courseAdapter.setListener(bean_course -> {
            this.bean_course = bean_course;
        });
        specialAdapter.setListener(bean_special -> {
            this.bean_special = bean_special;
        });
        rv_artist.setLayoutManager(artistManager);
        rv_course.setLayoutManager(courseManager);
        rv_special.setLayoutManager(specialManager);
        rv_artist.setAdapter(artistAdapter);
        rv_course.setAdapter(courseAdapter);
        rv_special.setAdapter(specialAdapter);
    }

    /**
     * Sets selected to false on every item in place, hands the same list back to the adapter and
     * redraws all rows so the unchecked state shows.
     */
    private void clearItems(FilterAdapter filterAdapter) {
        if (filterAdapter != null) {
            List<UserConfig.CheckDTO> data = filterAdapter.getData();
            for (UserConfig.CheckDTO item : data) {
                item.setSelected(false);
            }
            filterAdapter.setList(data);
            filterAdapter.notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Shows under the fixed FilterDialog tag.
     */
    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, FilterDialog_TAG);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Ends the page timing started in onCreateView.
        MobclickAgent.onPageEnd(pageName);
    }


    /**
     * okHandle receives the three stored picks from the confirm button.
     */
    public interface OnHandleListener {
        void okHandle(boolean is_ok, UserConfig.CheckDTO bean_artist, UserConfig.CheckDTO bean_course, UserConfig.CheckDTO bean_special);
        void clearHandle();
    }


}
