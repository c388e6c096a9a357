/*
 * Draws the image through a rounded rectangle of the given radius onto a new transparent bitmap of
 * the same size, then recycles the source.
 */
package com.selrifen.musicapp.third;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso 圆角: rounds the corners of the image at its size, radius in pixels.
 */
public class CornerForm implements Transformation {

    private final int radius;

    public CornerForm(int radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The same radius is used on both axes, and pixels outside the rounded corners stay
        // transparent.
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        source.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        // The radius is part of the key, for example "corner12", so images rounded with different
        // radii are cached apart.
        return "corner" + radius;
    }
}
