/*
 * Bottom dialog half the screen tall for choosing students from a list saved in SharedPreferences
 * and publishing the choice on EventBus. initView parses the PUSHSTUDENTS JSON into StudentBean
 * items shown in a two-row horizontal grid. Each adapter item-click callback recomputes pushList
 * from the selected items. It enables the confirm button only when at least one item is selected.
 * Confirm posts an EventPush carrying pushList and then dismisses.
 */
package com.selrifen.musicapp.view;

import android.app.Dialog;
import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.animation.SlideInRightAnimation;
import com.google.gson.reflect.TypeToken;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.adapter.SelectStudentAdapter;
import com.selrifen.musicapp.bean.StudentBean;
import com.selrifen.musicapp.bus.EventPush;
import com.selrifen.musicapp.utils.LogU;
import com.selrifen.musicapp.utils.SPrefUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * This is a dialog used
 * 选择学生弹窗
 */
@SuppressWarnings("EmptyMethod")
public class SelectStudentDialog extends DialogFragment {

    private static final String SelectStudentDialog_TAG = "StudentDialog";
    /**
     * Shared slot written by both getInstance overloads.
     */
    private static volatile SelectStudentDialog dialog;
    Context context;
    private RecyclerView rv_student;
    private SelectStudentAdapter adapter;
    private List<StudentBean> list;
    private OnHandleListener onHandleListener;
    private Button bt_filter_ok;
    /**
     * Current selection sent on confirm; assigned only in the adapter's item-click callback.
     */
    private List<StudentBean> pushList;

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    /**
     * Returns the cached instance, creating one without arguments if none exists; neither
     * parameter is read.
     */
    public static SelectStudentDialog getInstance(Context context,String levelId) {
        if(dialog ==null)
            dialog = new SelectStudentDialog();
        return dialog;
    }

    public SelectStudentDialog() {
    }

    /**
     * Always creates a fresh instance with an empty arguments Bundle and replaces the cached one.
     */
    public static SelectStudentDialog getInstance() {
        dialog = new SelectStudentDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);//传参数形式做默认构造
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //两句话是去掉dialog默认的padding
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置dialog的位置在底部
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // A 2000 px tall display gives (int)(2000 * 0.50) = 1000 px, at full width along the
        // bottom edge.
        lp.height = (int) (dm.heightPixels * 0.50);
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.BottomToTopAnim;//设置dialog进入、退出的动画
        window.setAttributes(lp);
        //去除dialog默认的padding
        window.setBackgroundDrawable(new ColorDrawable());
        View root = inflater.inflate(R.layout.layout_student_select, container, false);
        // Together with the call above this leaves a transparent window background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        initView(root);
        return root;
    }

    private void initView(View root) {
        rv_student = root.findViewById(R.id.rv_student);
        bt_filter_ok = root.findViewById(R.id.bt_filter_ok);
        root.findViewById(R.id.iv_filter_close).setOnClickListener(v -> dismiss());
        bt_filter_ok.setOnClickListener(v -> {
            // Before any item-click callback, pushList is still null and the posted EventPush
            // carries null.
            EventBus.getDefault().post(new EventPush(pushList));
            dismiss();
        });
        // A missing key falls back to "[]", which parses to an empty list and an empty grid.
        String pushStudents = SPrefUtil.getString(SPrefUtil.PUSHSTUDENTS, "[]");
        LogU.e2("stus-",pushStudents);
        list = GsonUtils.fromJson(pushStudents, new TypeToken<List<StudentBean>>() {
        }.getType());
        adapter = new SelectStudentAdapter(context, list);
        adapter.setOnItemClickListener(data -> {
            // Filters every item in data by getPushStatus().isSelected(). If three items come back
            // with two selected, pushList has size 2 and the button is enabled; with none selected
            // the button is disabled.
            List<StudentBean> collect = Stream.of(data).filter(v -> v.getPushStatus().isSelected()).collect(Collectors.toList());
            if (collect != null) {
                pushList = collect;
                bt_filter_ok.setEnabled(collect.size() > 0);
            }
        });
        adapter.setAdapterAnimation(new SlideInRightAnimation());
        // A span count of 2 in HORIZONTAL orientation gives two rows, filled column by column and
        // scrolled sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false);
        rv_student.setLayoutManager(gridLayoutManager);
        rv_student.setAdapter(adapter);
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
     * Shows under the SelectStudentDialog_TAG tag.
     */
    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, SelectStudentDialog_TAG);
    }

    public interface OnHandleListener {
        void onSubmit(String rate);
    }
}
