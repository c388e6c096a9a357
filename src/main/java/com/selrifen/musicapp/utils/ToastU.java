package com.selrifen.musicapp.utils;

import android.view.Gravity;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selrifen.musicapp.R;

/**
 * @desc TOAST
 */
public class ToastU {

    /**
     * 显示toast
     *
     * @param hit
     */
    public static void showToast(String hit) {
        // Centred on screen with no offset; showToastDef keeps the default position with
        // the same black background and white text.
        ToastUtils.make()
                .setBgResource(R.drawable.toast_black)
                .setGravity(Gravity.CENTER, 0, 0)
                .setTextColor(ColorUtils.getColor(R.color.white))
                .show(hit);
    }

    public static void showToastDef(String hit) {

        ToastUtils.make()
                .setBgResource(R.drawable.toast_black)
                .setTextColor(ColorUtils.getColor(R.color.white))
                .show(hit);
    }
}
