package com.selrifen.musicapp.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import com.selrifen.musicapp.R;
import com.selrifen.musicapp.base.BaseActivity;
import com.selrifen.musicapp.databinding.ActWeb2Binding;
import com.gyf.immersionbar.ImmersionBar;

public class Web2Activity extends BaseActivity<ActWeb2Binding> {
    private String path;
    private String title;
    @Override
    protected void initData() {
        super.initData();
        path = getIntent().getStringExtra("path");
        title = getIntent().getStringExtra("title");

        binding.web.getSettings().setSupportZoom(true);
        binding.web.getSettings().setBuiltInZoomControls(true);
        binding.web.getSettings().setDisplayZoomControls(true);
        binding.web.getSettings().setBlockNetworkImage(false);
        binding.web.getSettings().setLoadsImagesAutomatically(true);
        binding.web.getSettings().setDefaultTextEncodingName("utf-8");
        binding.web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 设置不用系统浏览器打开,直接显示在当前Webview
                view.loadUrl(url);
                // Returning true marks the navigation as handled by the app, and the explicit
                // loadUrl above is what actually loads it.
                return true;
            }
        });
        binding.web.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The page stays hidden until progress reaches 100, so a partly loaded page is not
                // shown. This also applies to each new link that is followed.
                if (newProgress< 100) {
                    //网页未加载完成
                    binding.progressBar.setVisibility(View.VISIBLE);
                    view.setVisibility(View.GONE);

                } else {
                    //网页加载完成
                    binding.progressBar.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        binding.layoutTitle.clTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        binding.layoutTitle.tvTitle.setText(title);
        binding.layoutTitle.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.black));

        binding.web.loadUrl(path);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarView(binding.viewStatus)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(false)
                .init();
    }

    @Override
    protected void setListener() {
        super.setListener();

        binding.layoutTitle.ivBack.setOnClickListener(v -> {
            // Follows the same rule as onBackPressed: go back in the history first, and close the
            // screen only when there is no earlier page.
            if (binding.web.canGoBack()) {
                binding.web.goBack();
            }else {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {

        if (binding.web.canGoBack()) {
            binding.web.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.web.onResume();
        // These settings are applied again on every resume rather than once in initData.
        binding.web.getSettings().setJavaScriptEnabled(true);
        binding.web.getSettings().setDomStorageEnabled(true);
        binding.web.getSettings().setAllowFileAccess(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the WebView along with the activity stops its extra work while the screen is not
        // in front.
        binding.web.onPause();
        binding.web.getSettings().setLightTouchEnabled(false);
    }


    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the superclass tears the activity down.
        binding.web.destroy();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_web2;
    }

    @Override
    protected boolean setOpenBus() {
        return false;
    }
}
