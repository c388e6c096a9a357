/*
 * Shows a splash screen that, one second after the view is set up, loads a stored loading image
 * into the ad view, fades it in and, as the fade starts, reveals a skip label and starts a
 * countdown. When the countdown ends, or when the label is tapped, it opens MainActivity and
 * closes itself. The delay subscription and the timer are the shared state, and onDestroy stops
 * both.
 */
package com.selrifen.musicapp.activity;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.base.BaseActivity;
import com.selrifen.musicapp.databinding.ActSplashBinding;
import com.selrifen.musicapp.utils.ImgUtil;
import com.selrifen.musicapp.utils.SPrefUtil;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashActivity extends BaseActivity<ActSplashBinding> {

    /**
     * Runs about 3.1 seconds with one-second ticks. onTick fires at roughly 3100, 2100 and 1100 ms
     * left, which integer division shows as 3, 2 and 1, and then onFinish opens the main screen.
     */
    CountDownTimer timer = new CountDownTimer(3100, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            binding.tvTimer.setText((int)(millisUntilFinished/1000)+" 跳过");
        }

        @Override
        public void onFinish() {
            // Calling finish() after startActivity removes the splash from the back stack, so Back
            // from the main screen does not return here.
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    };


    /**
     * Holds the one-second delay started in initView so that onDestroy can unsubscribe it.
     */
    Subscription adDelay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImgUtil.loadCorner(this,R.mipmap.ic_logo,binding.ivLogo,12);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .navigationBarDarkIcon(false)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    protected void initView() {
        super.initView();
        // The ad is not shown until this timer emits, and the countdown itself only starts inside
        // showAd.
        adDelay = Observable.timer(1000, TimeUnit.MILLISECONDS) // 1秒后执行
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定在主线程执行
                .subscribe(time -> {
                    showAd();
                });
    }

    // Leaving the splash stops the wait and the countdown, so no main screen opens after it.
    @Override
    protected void onDestroy() {
        adDelay.unsubscribe();
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Tapping the skip label stops the countdown and goes straight to the main screen through
        // onFinish.
        binding.tvTimer.setOnClickListener(v -> {
            timer.cancel();
            timer.onFinish();
        });
    }

    private void showAd() {
        // The image address is read from shared preferences with an empty default. When it is
        // empty nothing is loaded, yet the fade-in and the countdown still run on the ad view.
        String picUrl = SPrefUtil.getString(SPrefUtil.PIC_LOADING, "");
        if (!StringUtils.isEmpty(picUrl)) {
            ImgUtil.loadImg(this, picUrl, binding.ivAd);
        }
        //动画
        YoYo.with(Techniques.FadeIn)
                .duration(500)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The skip label appears and the countdown starts when the fade-in begins,
                        // so the three seconds are counted from the ad being shown, not from
                        // onCreate.
                        binding.tvTimer.setVisibility(View.VISIBLE);
                        timer.start();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .playOn(binding.ivAd);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_splash;
    }
    @Override
    protected boolean setOpenBus() {
        return false;
    }
}
