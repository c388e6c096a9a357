/*
 * Shows one shared loading dialog per activity, which the user cannot cancel, and counts
 * overlapping requests. Each showLoading must be matched by a hideLoading, and the dialog is
 * dismissed only when the count is back at zero.
 */
package com.selrifen.musicapp.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.selrifen.musicapp.databinding.ViewLoadingBinding;

/**
 * @desc 加载框
 */
public class DialogU {

    private final Activity activity;
    private Dialog dialog;
    // Open loading requests; the dialog stays up until the last one ends.
    private int count;

    public DialogU(Activity activity) {
        this.activity = activity;
    }

    public void showLoading() {
        // Created on first use, with no title and a transparent window.
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(ViewLoadingBinding.inflate(activity.getLayoutInflater()).getRoot());
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(false);
        }
        // Counted before the isShowing check, so a call made while the dialog is already up still
        // needs its own hideLoading: two shows followed by one hide leave the dialog showing.
        count++;
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Safe when nothing is showing or when called more often than showLoading.
     */
    public void hideLoading() {
        if (count > 0) {
            count--;
        }
        if (count == 0 && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void hideLoading(Runnable callback) {
        hideLoading();
        // Runs after the count drops, whether or not the dialog actually closed.
        callback.run();
    }
}
