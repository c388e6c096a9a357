/*
 * Shows a title and checks a local PDF file passed by intent: the title and path come from the
 * extras of those names, the back arrow closes the screen, and closing always plays the anim_out
 * exit animation.
 */
package com.selrifen.musicapp.activity;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.base.BaseActivity;
import com.selrifen.musicapp.databinding.ActPdfBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;

public class PdfActivity extends BaseActivity<ActPdfBinding> {

    private String path;
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.act_pdf;
    }
    @Override
    protected boolean setOpenBus() {
        return false;
    }

    @Override
    protected void setListener() {
        super.setListener();
        binding.layoutTitle.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initView() {
        super.initView();
        path = getIntent().getStringExtra("path");
        title = getIntent().getStringExtra("title");
        binding.layoutTitle.tvTitle.setText(title);

        // An empty or missing path stops here, so openFile always gets a non-null path and only
        // the title is shown.
        if (StringUtils.isEmpty(path)) {
            return;
        }
        openFile();
    }

    private void openFile() {
        File pdfFile = new File(path);
        // A path that names no existing file shows a long toast and returns.
        if (!pdfFile.exists()) {
            Toast.makeText(PdfActivity.this, "文件不存在", Toast.LENGTH_LONG).show();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("filePath", path);
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());


    }

    private String parseFormat(String fileName) {
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    private String parseName(String url) {
        String fileName = null;
        try {
            fileName = url.substring(url.lastIndexOf("/") + 1);
        } finally {
            if (TextUtils.isEmpty(fileName)) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
        }
        return fileName;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar pads the included title layout below the status bar, and keyboardEnable lets
        // the layout adjust when the keyboard opens.
        ImmersionBar.with(this)
                .titleBar(binding.layoutTitle.getRoot()).keyboardEnable(true).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the closing transition uses no enter animation and anim_out
        // for the leaving screen; the back arrow goes through this as well.
        overridePendingTransition(0, R.anim.anim_out);
    }
}
