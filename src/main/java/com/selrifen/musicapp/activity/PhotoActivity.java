/*
 * Shows the image at the url extra in a photo view over a transparent window; tapping the image
 * closes the screen with the anim_img_out animation.
 */
package com.selrifen.musicapp.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.selrifen.musicapp.R;
import com.selrifen.musicapp.base.BaseActivity;
import com.selrifen.musicapp.databinding.ActPhotoBinding;
import com.selrifen.musicapp.utils.ImgUtil;

public class PhotoActivity extends BaseActivity<ActPhotoBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.act_photo;
    }

    @Override
    protected boolean setOpenBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate so it replaces whatever background the theme gave the window.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void initView() {
        super.initView();
        String url = getIntent().getStringExtra("url");
        binding.photoview.enable();
        ImgUtil.loadImg(this, url, binding.photoview);

        // Any tap on the image closes it, going through finish below for the exit animation.
        binding.photoview.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.anim_img_out);
    }
}
