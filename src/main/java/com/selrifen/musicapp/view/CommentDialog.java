/*
 * Shows a bottom-anchored rating and comment dialog that either collects a new star rating plus
 * text or displays an earlier one read-only. getInstance stores the mode, rating and text in the
 * arguments Bundle. onCreateView reads them back and sizes the window, and initView applies the
 * mode to the views and wires the listeners. In write mode the submit button is enabled only when
 * the trimmed text is non-empty and the rating is above zero, and submitting posts an EventComment
 * on the default EventBus without closing. closeComment then switches the views to the read-only
 * state using the argument values.
 */
package com.selrifen.musicapp.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.StringUtils;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.bus.EventComment;
import com.selrifen.musicapp.utils.LogU;
import com.selrifen.musicapp.utils.ToastU;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.greenrobot.eventbus.EventBus;

public class CommentDialog extends DialogFragment {
    /**
     * True means read-only display of an existing rating; false means the user writes a new one.
     */
    private boolean isComment;
    private int rankValue;
    private String content;

    private static final String CommentDialog_TAG = "CommentDialog";

    /**
     * Shared instance; the three-argument getInstance replaces it on every call.
     */
    private static volatile CommentDialog dialog;
    Context context;
    private OnHandleListener onHandleListener;

    private EditText et_comment;
    private MaterialRatingBar mrb_rate;
    private Button bt_filter_ok;
    private TextView tv_title;

    public interface OnHandleListener {
        void onSubmit(String inputStr);
    }

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    /**
     * Both arguments are ignored. This returns the shared instance, creating it once with empty
     * arguments, so it opens for a new comment.
     */
    public static CommentDialog getInstance(Context context, String inputStr) {
        if (dialog == null) {
            dialog = new CommentDialog();
            dialog.setArguments(new Bundle());
        }
        return dialog;
    }

    /**
     * Always creates a new dialog, replacing the shared one, with mode, rating and text stored
     * under the keys onCreateView reads.
     */
    public static CommentDialog getInstance(boolean isComment, int rankValue, String content) {

        dialog = new CommentDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isComment", isComment);
        bundle.putInt("rankValue", rankValue);
        bundle.putString("content", content);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Both getInstance overloads attach the Bundle read here.
        Bundle bundle = getArguments();
        // Missing keys fall back to false, 0 and null, which is what the empty Bundle from the
        // two-argument getInstance yields, so that path opens in write mode.
        isComment = bundle.getBoolean("isComment");
        rankValue = bundle.getInt("rankValue");
        content = bundle.getString("content");

        LogU.x("rank"+rankValue);
        LogU.x("content:"+content);
        LogU.x("isComment:"+isComment);

        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams params = window.getAttributes();

        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 52 percent of the screen height: a 2000-pixel display gives 1040 pixels.
        params.height = (int) (outMetrics.heightPixels * 0.52);
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.BottomToTopAnim;

        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable());

        View view = inflater.inflate(R.layout.layout_comment, container, false);

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView(view);

        return view;
    }

    private void initView(View view) {
        et_comment = view.findViewById(R.id.et_comment);
        tv_title = view.findViewById(R.id.tv_title);
        bt_filter_ok = view.findViewById(R.id.bt_filter_ok);
        mrb_rate = view.findViewById(R.id.mrb_rate);

        // Read-only mode: the rating bar becomes an indicator showing rankValue, the text field is
        // disabled and shows the earlier comment as its hint, and the button only closes the
        // dialog.
        if (isComment) {
            mrb_rate.setIsIndicator(true);
            mrb_rate.setRating(rankValue);
            bt_filter_ok.setText("确定");
            et_comment.setEnabled(false);
            et_comment.setHint(content);
            tv_title.setText("已评分");
            bt_filter_ok.setEnabled(true);
        } else {
            mrb_rate.setIsIndicator(false);
            et_comment.setEnabled(true);
            bt_filter_ok.setText("发表");
            tv_title.setText("评分");
            // Only the text is tested here; the rating joins the check once either listener below
            // calls setSubmitEnable.
            bt_filter_ok.setEnabled( et_comment.getText().toString().trim().length() > 0 ? true : false);
        }

        // Text changes and rating changes both recompute the button state.
        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setSubmitEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mrb_rate.setOnRatingChangeListener((ratingBar, rating) -> {
            setSubmitEnable();
        });


        view.findViewById(R.id.iv_filter_close).setOnClickListener(view1 -> {
            dismiss();
        });

        bt_filter_ok.setOnClickListener(view1 -> {
            if (isComment) dismiss();
            else {
                // Trimmed text, so whitespace alone counts as empty and only produces a toast.
                String content = et_comment.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    ToastU.showToast("内容不能为空");
                } else {
                    // The rating is truncated to int, so 3.5 stars is sent as 3; the dialog is not
                    // dismissed here.
                    EventBus.getDefault().post(new EventComment(content, (int) mrb_rate.getRating()));
                    return;
                }
            }

        });

    }

    /**
     * Read-only mode always enables the button; write mode needs trimmed text and a rating above
     * zero, so text with a rating of 0 keeps it disabled.
     */
    private void setSubmitEnable() {
        int contentLength = et_comment.getText().toString().trim().length();
        float rating = mrb_rate.getRating();
        if (isComment) {
            bt_filter_ok.setEnabled(true);
        } else {
            bt_filter_ok.setEnabled(contentLength > 0 && rating>0 ? true : false);
        }

    }

    /**
     * Applies the same read-only view state as initView, using rankValue and content from the
     * arguments rather than the rating and text just entered. It touches the views directly, so
     * initView must have run first.
     */
    public void closeComment() {
        mrb_rate.setIsIndicator(true);
        mrb_rate.setRating(rankValue);
        bt_filter_ok.setText("确定");
        et_comment.setEnabled(false);
        et_comment.setHint(content);
        tv_title.setText("已评分");
        bt_filter_ok.setEnabled(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {


        super.onStart();
    }

    /**
     * Shows the dialog under the fixed tag held in CommentDialog_TAG.
     */
    public void show(FragmentManager fragmentManager) {
        this.show(fragmentManager, CommentDialog.CommentDialog_TAG);
    }
}
