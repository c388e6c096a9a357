/*
 * Shows a bottom-anchored, non-cancelable consent dialog whose agreement text carries clickable
 * links, and records the user's choice in shared preferences. onCreateView loads the stored
 * UserConfig, sizes the window, inflates the layout and hands it to initView. initView wires the
 * close, cancel and confirm buttons and builds the linked text through generateSp. Declining
 * stores false under HAS_AGREE and exits the app; accepting stores true, initializes UMConfigure
 * and RetrofitHelper, and notifies the registered listener. The link handlers read userConfig and
 * context, so they depend on onAttach and onCreateView having run first.
 */
package com.selrifen.musicapp.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.activity.Web2Activity;
import com.selrifen.musicapp.bean.UserConfig;
import com.selrifen.musicapp.net.RetrofitHelper;
import com.selrifen.musicapp.utils.LogU;
import com.selrifen.musicapp.utils.SPrefUtil;
import com.selrifen.musicapp.utils.ToastU;
import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.umeng.commonsdk.UMConfigure;

public class AgreeDialog extends DialogFragment {
    /**
     * Parsed in onCreateView from the CONFIG preference and may be null, which is why both
     * page-opening link handlers check it before starting an activity.
     */
    private UserConfig userConfig;
    private static final String AgreeDialog_TAG = "CommentDialog";

    /**
     * Shared instance handed out by both getInstance overloads.
     */
    private static volatile AgreeDialog dialog;
    /**
     * Set in onAttach; initView and the span click handlers use it, so they must not run before
     * the fragment is attached.
     */
    Context context;
    private OnHandleListener onHandleListener;

    private QMUISpanTouchFixTextView touch_agree;
    private Button bt_filter_cancel;
    private Button bt_filter_ok;

    /**
     * Called once the user accepts, always with an empty string.
     */
    public interface OnHandleListener {
        void onSubmit(String inputStr);
    }

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    /**
     * Ignores both arguments and reuses the shared instance, creating it without an arguments
     * Bundle only when none exists yet.
     */
    public static AgreeDialog getInstance(Context context, String inputStr) {
        if (dialog == null) {
            dialog = new AgreeDialog();
        }
        return dialog;
    }

    /**
     * Always builds a fresh dialog with an empty Bundle and makes it the shared instance, so a
     * later getInstance(Context, String) returns this one.
     */
    public static AgreeDialog getInstance() {

        dialog = new AgreeDialog();
        Bundle bundle = new Bundle();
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

        // requestWindowFeature only takes effect before the dialog's content is set, and
        // DialogFragment sets it after onCreateView returns, so this call has to come here.
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        getArguments();

        // An empty default is passed when nothing is stored; the parsed result is then logged as
        // JSON.
        userConfig = GsonUtils.fromJson(SPrefUtil.getString(SPrefUtil.CONFIG, ""), UserConfig.class);
        LogU.x(GsonUtils.toJson(userConfig));


        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams params = window.getAttributes();

        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Takes 35 percent of the screen height, truncated to int: on a 2000-pixel display the
        // dialog is 700 pixels tall.
        params.height = (int) (outMetrics.heightPixels * 0.35);
        // Full width, pinned to the bottom and animated with BottomToTopAnim, so it appears as a
        // bottom sheet.
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.BottomToTopAnim;

        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable());

        View view = inflater.inflate(R.layout.layout_agree, container, false);

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With both flags off, back presses and outside touches leave it open; only the close icon
        // and the cancel or confirm button end it.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        initView(view);

        return view;
    }

    private void initView(View view) {
        bt_filter_cancel = view.findViewById(R.id.bt_filter_cancel);
        bt_filter_ok = view.findViewById(R.id.bt_filter_ok);

        touch_agree = view.findViewById(R.id.touch_agree);
        // The default movement method lets taps reach the touchable spans built by generateSp.
        touch_agree.setMovementMethodDefault();
        touch_agree.setNeedForceEventToParent(true);
        touch_agree.setText(generateSp(touch_agree, context.getString(R.string.text_agreement2)));

        // Closes the dialog without writing HAS_AGREE, unlike the two buttons below.
        view.findViewById(R.id.iv_filter_close).setOnClickListener(view1 -> {
            dismiss();
        });

        bt_filter_cancel.setOnClickListener(view1 -> {
            // Declining persists false before the app exits.
            SPrefUtil.putBoolean(SPrefUtil.HAS_AGREE, false);
            AppUtils.exitApp();
        });

        bt_filter_ok.setOnClickListener(view1 -> {
            // The agreement flag is stored before any initialization; then the dialog closes,
            // RetrofitHelper is set up, and the listener, if one was set, is called with an empty
            // string.
            SPrefUtil.putBoolean(SPrefUtil.HAS_AGREE, true);
            UMConfigure.init(context.getApplicationContext(), "YOUR_UMENG_APP_KEY", "android.phone", 1, "");
            getDialog().dismiss();
            RetrofitHelper.getInstance().init();
            if (onHandleListener != null) {
                onHandleListener.onSubmit("");
            }
        });

    }

    /**
     * Returns the string with touchable spans over every occurrence of three bracketed titles: the
     * user agreement and privacy policy open Web2Activity with a title and the matching URL from
     * userConfig, while the children's privacy policy only shows a toast. Each loop resumes
     * searching after the end of the previous match, so matches never overlap and the loop ends
     * once indexOf returns -1.
     */
    private SpannableString generateSp(TextView textView, String string) {
        SpannableString spanString = new SpannableString(string);

        String text = "《用户协议》";
        int index = string.indexOf(text);
        // Example: in 请阅读《用户协议》 the title starts at index 3 and is six characters long, so the
        // span covers [3, 9) and the next search from 9 returns -1.
        while (index > -1) {
            spanString.setSpan(new QMUITouchableSpan(textView,
                            R.attr.app_skin_span_normal_text_color,
                            R.attr.app_skin_span_pressed_text_color,
                            R.attr.app_skin_span_normal_bg_color,
                            R.attr.app_skin_span_pressed_bg_color) {
                        @Override
                        public void onSpanClick(View widget) {
                            if (userConfig != null) {
                                Intent intent = new Intent(context, Web2Activity.class);
                                intent.putExtra("title", "用户协议");
                                intent.putExtra("path", userConfig.getUrlService());
                                context.startActivity(intent);
                            }
                        }
                    },
                    index, index + text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            int start = index + text.length();
            index = string.indexOf("《用户协议》", start);
        }


        text = "《隐私政策》";
        index = string.indexOf(text);
        while (index > -1) {
            spanString.setSpan(new QMUITouchableSpan(textView,
                            R.attr.app_skin_span_normal_text_color,
                            R.attr.app_skin_span_pressed_text_color,
                            R.attr.app_skin_span_normal_bg_color,
                            R.attr.app_skin_span_pressed_bg_color) {
                        @Override
                        public void onSpanClick(View widget) {
                            if (userConfig != null) {
                                Intent intent = new Intent(context, Web2Activity.class);
                                intent.putExtra("title", "隐私协议");
                                intent.putExtra("path", userConfig.getUrlPrivacy());
                                context.startActivity(intent);
                            }
                        }
                    },
                    index, index + text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            int start = index + text.length();
            index = string.indexOf(text, start);
        }

        text = "《儿童隐私政策》";
        index = string.indexOf(text);
        while (index > -1) {
            spanString.setSpan(new QMUITouchableSpan(textView,
                            R.attr.app_skin_span_normal_text_color,
                            R.attr.app_skin_span_pressed_text_color,
                            R.attr.app_skin_span_normal_bg_color,
                            R.attr.app_skin_span_pressed_bg_color) {
                        @Override
                        public void onSpanClick(View widget) {
                            // This link opens no page; tapping it only shows a toast.
                            ToastU.showToast("333");
                        }
                    },
                    index, index + text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            int start = index + text.length();
            index = string.indexOf(text, start);
        }

        return spanString;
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
     * Shows the dialog under the fixed tag held in AgreeDialog_TAG.
     */
    public void show(FragmentManager fragmentManager) {
        this.show(fragmentManager, AgreeDialog.AgreeDialog_TAG);
    }

}
