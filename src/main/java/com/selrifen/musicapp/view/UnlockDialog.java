/*
 * Bottom dialog a quarter of the screen tall showing layout_unlock with cancel and confirm
 * buttons. onCreateView styles the window and calls initView. Cancel dismisses the dialog; confirm
 * calls OnHandleListener.onSubmit when a listener is set, without dismissing. getInstance() always
 * makes a fresh instance and caches it in the static field. getInstance(Context, String) reuses
 * the cached one and reads neither argument.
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

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.selrifen.musicapp.R;

/**
 * This is a dialog used
 * 解锁
 */
@SuppressWarnings("EmptyMethod")
public class UnlockDialog extends DialogFragment {

    /**
     * Fragment tag used by show(FragmentManager).
     */
    private static final String UnlockDialog_TAG = "CommentDialog";
    private static volatile UnlockDialog dialog;
    Context context;
    private OnHandleListener onHandleListener;

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    /**
     * Returns the cached instance, or creates one without arguments when the slot is empty.
     */
    public static UnlockDialog getInstance(Context context, String levelId) {
        if(dialog ==null)
            dialog = new UnlockDialog();
        return dialog;
    }

    public UnlockDialog() {
    }

    /**
     * Replaces the cached instance on every call.
     */
    public static UnlockDialog getInstance() {
        dialog = new UnlockDialog();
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
        // Requested before the content view is set, which DialogFragment does after onCreateView
        // returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //两句话是去掉dialog默认的padding
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置dialog的位置在底部
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // A 2000 px tall display gives (int)(2000 * 0.25) = 500 px, at full width along the bottom
        // edge.
        lp.height = (int) (dm.heightPixels * 0.25);
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.BottomToTopAnim;//设置dialog进入、退出的动画
        window.setAttributes(lp);
        //去除dialog默认的padding
        window.setBackgroundDrawable(new ColorDrawable());
        View root = inflater.inflate(R.layout.layout_unlock, container, false);
        // Together with the call above this leaves a transparent window background, so only the
        // layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        initView(root);
        return root;
    }

    private void initView(View root) {
        View bt_filter_cancel = root.findViewById(R.id.bt_filter_cancel);
        View bt_filter_ok = root.findViewById(R.id.bt_filter_ok);
        bt_filter_cancel.setOnClickListener(v -> dismiss());
        // With no listener set the tap does nothing, and in either case the dialog stays shown.
        bt_filter_ok.setOnClickListener(v -> {
            if (onHandleListener != null) onHandleListener.onSubmit();
        });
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
     * Shows under the UnlockDialog_TAG tag.
     */
    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, UnlockDialog_TAG);
    }

    public interface OnHandleListener {
        void onSubmit();
    }
}
