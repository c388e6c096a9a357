/*
 * Hosts the login flow in one container and switches between LoginFragment (index 0) and
 * InfoFragment (index 1) with hide/show transactions, so each fragment is created once and then
 * kept. Switches come from initView, from EventIndex bus events named "login", and from the back
 * key. The back key returns from index 1 to index 0 and finishes the activity at index 0. An
 * EventClose named "login" also finishes the activity.
 */
package com.selrifen.musicapp.activity;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ActivityUtils;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.base.BaseActivity;
import com.selrifen.musicapp.bus.EventClose;
import com.selrifen.musicapp.bus.EventIndex;
import com.selrifen.musicapp.databinding.ActLoginBinding;
import com.selrifen.musicapp.fragment.InfoFragment;
import com.selrifen.musicapp.fragment.LoginFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<ActLoginBinding> implements View.OnClickListener {

    private LoginFragment loginFragment;
    private InfoFragment infoFragment;

    /**
     * onKeyDown reads this value to choose between returning to the login page and finishing the
     * activity.
     */
    private int currIndex = 0; // 当前下标，默认为 0

    @Override
    protected int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    protected boolean setOpenBus() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();

        selectedFragment(new EventIndex(0));
    }

    @Override
    protected void setListener() {
        super.setListener();


    }

    /**
     * 显示选中的 Fragment
     */
    private void selectedFragment(EventIndex eventIndex) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Hiding every existing fragment first leaves only the fragment chosen below visible after
        // the commit.
        hideFragment(transaction); // 隐藏所有 Fragment

        switch (eventIndex.getIndex()) {
            case 0:
                // The first selection adds the fragment to R.id.content; later selections only
                // show the kept instance, so its state survives switches.
                if (null == loginFragment) {
                    loginFragment = new LoginFragment();
                    transaction.add(R.id.content, loginFragment);
                } else {
                    transaction.show(loginFragment);
                }
                break;
            case 1:
                if (null == infoFragment) {
                    infoFragment = new InfoFragment();
                    transaction.add(R.id.content, infoFragment);
                } else {
                    transaction.show(infoFragment);
                }
                // The event is passed to the fragment each time index 1 is chosen, including the
                // first time, before the transaction is committed.
                infoFragment.setPage(eventIndex);
                break;
        }

        // An index other than 0 or 1 matches no case, so all fragments stay hidden, but currIndex
        // is still updated.
        currIndex = eventIndex.getIndex();

        transaction.commit();
    }

    /**
     * show 的 Fragment 需要隐藏（防止多个 Fragment 同时显示）
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (null != loginFragment)
            transaction.hide(loginFragment);
        if (null != infoFragment) {
            transaction.hide(infoFragment);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventIndex eventIndex) {
        // Only events named "login" are handled, so other screens can post an EventIndex without
        // switching this one.
        if ("login".equals(eventIndex.getName()))
            selectedFragment(eventIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventClose eventClose) {
        if ("login".equals(eventClose.getName()))
            finish();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currIndex == 1)
                selectedFragment(new EventIndex(0));
            else if (currIndex == 0)
                ActivityUtils.finishActivity(this);
            // Back is always consumed here; if currIndex is neither 0 nor 1, pressing back does
            // nothing.
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }
}
