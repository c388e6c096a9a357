package com.selrifen.musicapp.utils;

import android.content.Context;
import android.widget.ImageView;

import com.selrifen.musicapp.R;
import com.selrifen.musicapp.third.CircleTransform;
import com.selrifen.musicapp.third.CornerForm;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

/**
 * All loads use the shared Picasso instance; no method here uses the context argument.
 */
public class ImgUtil {

    /**
     * 加载圆形头像
     *
     * @param context
     * @param id
     * @param imageView
     */
    public static void loadRound(Context context, int id, ImageView imageView) {
        Picasso.get().load(id).placeholder(R.mipmap.ic_default)
                .transform(new CircleTransform())
                .into(imageView);
    }

    /**
     * 加载圆形图片
     *
     * @param context
     * @param iconUrl
     * @param imageView
     */
    public static void loadRound(Context context, String iconUrl, ImageView imageView) {
        Picasso.get().load(iconUrl).placeholder(R.mipmap.ic_default)
                .transform(new CircleTransform())
                .into(imageView);
    }


    /**
     * 加载图片
     *
     * @param context
     * @param iconUrl
     * @param imageView
     */
    public static void loadImg(Context context, String iconUrl, ImageView imageView) {
        Picasso.get().load(iconUrl).placeholder(R.mipmap.ic_default)
                .into(imageView);
    }


    /**
     * 加载图片
     *
     * @param context
     * @param id
     * @param imageView
     */
    public static void loadImg(Context context, int id, ImageView imageView) {
        Picasso.get().load(id).placeholder(R.mipmap.ic_default)
                .into(imageView);
    }


    /**
     * 加载圆角图片 默认圆角 12
     *
     * @param context
     * @param iconUrl
     * @param imageView
     */
    public static void loadCorner(Context context, String iconUrl, ImageView imageView) {
        // Skips the memory cache, so each call decodes again. The image is cropped to 480 by 480
        // before the corner of 12 is cut.
        Picasso.get().load(iconUrl).memoryPolicy(MemoryPolicy.NO_CACHE)
                .transform(new CornerForm(12))
                .placeholder(R.mipmap.ic_default)
                .centerCrop()
                .resize(480, 480)
                .into(imageView);
    }


    /**
     * @param context
     * @param id
     * @param imageView
     */
    public static void loadCorner(Context context, int id, ImageView imageView) {
        Picasso.get().load(id).memoryPolicy(MemoryPolicy.NO_CACHE)
                .transform(new CornerForm(12))
                .placeholder(R.mipmap.ic_default)
                .centerCrop()
                .resize(480, 480)
                .into(imageView);
    }


    /**
     * 设置圆角半径 大于零 推荐按设计开 否则感觉怪怪的
     *
     * @param context
     * @param iconUrl
     * @param imageView
     * @param corner
     */
    public static void loadCorner(Context context, String iconUrl, ImageView imageView, int corner) {
        // Unlike the three-argument version, this one still uses the memory cache.
        Picasso.get().load(iconUrl).transform(new CornerForm(corner)).placeholder(R.mipmap.ic_default).centerCrop().resize(480, 480).into(imageView);
    }

    /**
     * 设置圆角半径 大于零 推荐按设计开 否则感觉怪怪的
     *
     * @param context
     * @param id
     * @param imageView
     * @param corner
     */
    public static void loadCorner(Context context, int id, ImageView imageView, int corner) {
        // No placeholder, crop or resize here; the corner is cut on the image at its loaded size.
        Picasso.get().load(id).transform(new CornerForm(corner)).into(imageView);
    }

}
