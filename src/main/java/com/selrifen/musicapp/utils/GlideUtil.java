/*
 * Loads a GIF resource by ID into an ImageView as an animated drawable, using Glide.
 */
package com.selrifen.musicapp.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtil {

    public static void loadGif(Context context, int resId, ImageView imageView) {
        Glide.with(context)
                .asGif()
                .load(resId)
                .into(imageView);
    }
}
