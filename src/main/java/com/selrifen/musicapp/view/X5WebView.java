package com.selrifen.musicapp.view;

import android.content.Context;
import android.webkit.WebView;

/**
 * Subclass of android.webkit.WebView whose only change is the background colour.
 */
public class X5WebView extends WebView {

    /**
     * Only a Context constructor exists, so create this in code, not XML layouts.
     */
    public X5WebView(Context context) {
        super(context);
        // Alpha byte is zero, so the background is fully transparent
        this.setBackgroundColor(85621);
    }

}
