package com.selrifen.musicapp.activity;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.GsonUtils;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.base.BaseActivity;
import com.selrifen.musicapp.bean.UserInfoBean;
import com.selrifen.musicapp.databinding.ActStudentDetailBinding;
import com.selrifen.musicapp.fragment.StudentEvaluateFragment;
import com.selrifen.musicapp.fragment.StudentLearnFragment;
import com.selrifen.musicapp.fragment.StudentTrackFragment;
import com.selrifen.musicapp.utils.ImgUtil;
import com.gyf.immersionbar.ImmersionBar;

public class StudentDetailActivity extends BaseActivity<ActStudentDetailBinding> implements View.OnClickListener {
    /**
     * Parsed from the intent in initData. selectedFragment reads its user id, so it must be set
     * before the first tab is selected.
     */
    UserInfoBean userInfoBean;
    /**
     * Each of these stays null until its tab is first selected, and hideFragment skips the null
     * ones.
     */
    private StudentTrackFragment studentTrackFragment;
    private StudentEvaluateFragment studentEvaluateFragment;
    private StudentLearnFragment studentLearnFragment;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarView(binding.viewTop)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(false)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    protected void initData() {
        super.initData();

        userInfoBean = GsonUtils.fromJson(getIntent().getStringExtra("userInfo"), UserInfoBean.class);
        // Falls back to the app logo when the parsed bean or its head icon is missing.
        if(userInfoBean != null && userInfoBean.getHeadIcon()!=null){
            ImgUtil.loadRound(this,userInfoBean.getHeadIcon().getUrl(),binding.ivAvatar);
        }else {
            ImgUtil.loadRound(this, R.mipmap.ic_logo, binding.ivAvatar);
        }
        binding.tvUsername.setText(userInfoBean.getRealName());
        // Each tab label shows a fixed caption followed by the matching count, for example "曲目 5"
        // when the open lesson count is 5.
        binding.tvTab1.setText("曲目 " + userInfoBean.getOpenLessonCount());
        binding.tvTab2.setText("收藏 " + userInfoBean.getFavorLessonCount());
        binding.tvTab3.setText("想学 " + userInfoBean.getApplyLessonCount());
        binding.tvDay.setText("学习 " + userInfoBean.getInStudyDays() + "天");

    }

    @Override
    protected void initView() {
        super.initView();


        binding.layoutTitle.clTitle.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        binding.layoutTitle.tvTitle.setText("我的学生");
        binding.layoutTitle.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.black));


        // Hiding the second tab removes it from the layout, so its evaluate fragment is only
        // created if that tab is made visible again.
        binding.clMeTab2.setVisibility(View.GONE);

        // Opens the first tab on start. selectedFragment creates the track fragment here because
        // its field is still null.
        selectedFragment(0);
        tabSelected(binding.clMeTab1);


    }



    @Override
    protected void setListener() {
        super.setListener();
        binding.clMeTab1.setOnClickListener(this);
        binding.clMeTab2.setOnClickListener(this);
        binding.clMeTab3.setOnClickListener(this);
        binding.layoutTitle.ivBack.setOnClickListener(v -> {
            finish();
        });
    }


    private void selectedFragment(int position) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        // One transaction holds both the hiding and the adding or showing, so the whole switch is
        // applied together at commit.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //先要隐藏所有的Fragment
        hideFragment(transaction);
        switch (position) {
            case 0:
                if (studentTrackFragment == null) {
                    // The track and learn fragments receive the student's user id through their
                    // factory method, while the evaluate fragment is built without it.
                    studentTrackFragment = StudentTrackFragment.getInstance(userInfoBean.getUserId());
                    //添加一个碎片
                    transaction.add(R.id.content, studentTrackFragment);
                } else {
                    //显示碎片
                    transaction.show(studentTrackFragment);
                }
                binding.vMeTag1.setVisibility(View.VISIBLE);
                break;
            case 1:

                if (studentEvaluateFragment == null) {
                    studentEvaluateFragment = new StudentEvaluateFragment();
                    //添加一个碎片
                    transaction.add(R.id.content, studentEvaluateFragment);
                } else {
                    //显示碎片
                    transaction.show(studentEvaluateFragment);
                }
                binding.vMeTag2.setVisibility(View.VISIBLE);
                break;
            case 2:

                if (studentLearnFragment == null) {
                    studentLearnFragment = StudentLearnFragment.getInstance(userInfoBean.getUserId());
                    //添加一个碎片
                    transaction.add(R.id.content, studentLearnFragment);
                } else {
                    //显示碎片
                    transaction.show(studentLearnFragment);
                }
                binding.vMeTag3.setVisibility(View.VISIBLE);
                break;
        }

        transaction.commit();


    }


    private void hideFragment(FragmentTransaction transaction) {
        if (studentTrackFragment != null) {
            transaction.hide(studentTrackFragment);
        }
        if (studentEvaluateFragment != null) {
            transaction.hide(studentEvaluateFragment);
        }
        if (studentLearnFragment != null) {
            transaction.hide(studentLearnFragment);
        }

        // INVISIBLE rather than GONE keeps the indicator bars taking up their space, so the tab
        // row does not shift when the selection moves.
        binding.vMeTag1.setVisibility(View.INVISIBLE);
        binding.vMeTag2.setVisibility(View.INVISIBLE);
        binding.vMeTag3.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Each case pairs a fragment index with its tab view, 0 with tab 1 up to 2 with tab 3, so
        // the content and the highlighted tab stay in step.
        switch (v.getId()) {
            case R.id.cl_me_tab1:
                selectedFragment(0);
                tabSelected(binding.clMeTab1);
                break;
            case R.id.cl_me_tab2:
                selectedFragment(1);
                tabSelected(binding.clMeTab2);
                break;
            case R.id.cl_me_tab3:
                selectedFragment(2);
                tabSelected(binding.clMeTab3);
                break;
        }
    }

    private void tabSelected(View view) {
        // All three tabs are cleared before the given one is marked, so only that tab is selected
        // afterwards.
        binding.clMeTab1.setSelected(false);
        binding.clMeTab2.setSelected(false);
        binding.clMeTab3.setSelected(false);

        view.setSelected(true);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_student_detail;
    }

    @Override
    protected boolean setOpenBus() {
        return false;
    }
}
