package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for bm's PhotoView, written from the app's calls. A plain ImageView; zoom is only a flag.
 */
public class PhotoView extends ImageView {
    public boolean zoomEnabled;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only sets zoomEnabled; bm's PhotoView turns on its zoom and drag gestures here.
     */
    public void enable() {
        zoomEnabled = true;
    }
}
