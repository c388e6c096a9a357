/*
 * Video player view built on JzvdStd that tells an optional OnUiToggleListener whether the
 * playback controls are showing after each tap toggles them. The base class switches the controls
 * first. The visibility of bottomContainer then picks which callback fires.
 */
package com.selrifen.musicapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JzvdStd;

public class GumiVideo extends JzvdStd {
    private OnUiToggleListener onUiToggleListener;

    public void setOnUiToggleListener(OnUiToggleListener onUiToggleListener) {
        this.onUiToggleListener = onUiToggleListener;
    }

    public GumiVideo(Context context) {
        super(context);
    }

    public GumiVideo(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }


    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
        // Visibility is read after super has toggled it, so it reflects the new state. No callback
        // fires when no listener is set.
        if (bottomContainer.getVisibility() == View.VISIBLE) {
            if (onUiToggleListener != null)
                onUiToggleListener.onControllerShow();
        } else {
            if (onUiToggleListener != null)
                onUiToggleListener.onControllerHidden();
        }
    }

    public interface OnUiToggleListener {
        void onControllerShow();

        void onControllerHidden();
    }
}
