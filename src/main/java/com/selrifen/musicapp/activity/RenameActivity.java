/*
 * Lets the user type a new name and hands it back over the bus: confirming posts a sticky
 * EventName with the trimmed text and closes the screen, so a subscriber that registers later
 * still receives it.
 */
package com.selrifen.musicapp.activity;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.selrifen.musicapp.R;
import com.selrifen.musicapp.base.BaseActivity;
import com.selrifen.musicapp.bus.EventName;
import com.selrifen.musicapp.databinding.ActRenameBinding;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

public class RenameActivity extends BaseActivity<ActRenameBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.act_rename;
    }

    @Override
    protected boolean setOpenBus() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.layoutTitle.tvTitle.setText("修改姓名");
        binding.layoutTitle.clTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.bg));
        binding.layoutTitle.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.text_black));
    }

    @Override
    protected void setListener() {
        super.setListener();
        binding.btOk.setOnClickListener(v -> {
            // Trimming happens only here; a name made only of spaces enables the button but is
            // posted as an empty string.
            String name = binding.etName.getText().toString().trim();
            EventBus.getDefault().postSticky(new EventName(name));
            finish();
        });

        binding.layoutTitle.ivBack.setOnClickListener(v -> finish());

        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the raw length against 8, e.g. 5/8 for five characters; the
                // limit itself is not checked here, and the button stays disabled while the field
                // is empty.
                binding.tvLength.setText(s.length()+"/8");
                binding.btOk.setEnabled(s.length()>0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status and navigation icons on the bg color match the title bar colored in
        // initView.
        ImmersionBar.with(this)
                .statusBarDarkFont(true).statusBarColor(R.color.bg).navigationBarColor(R.color.bg)
                .navigationBarDarkIcon(true).fitsSystemWindows(true).keyboardEnable(true)
                .init();
    }
}
