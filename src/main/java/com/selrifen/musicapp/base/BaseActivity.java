/*
 * Base activity that registers itself with AppManager for its lifetime and builds its ViewBinding
 * by reflection from the generic type argument. It then applies an immersion bar and calls the
 * initData, initView and setListener hooks in that order. Subclasses choose through setOpenBus
 * whether the activity is registered with EventBus between onStart and onStop.
 */
package com.selrifen.musicapp.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.selrifen.musicapp.AppManager;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.utils.DialogU;
import com.selrifen.musicapp.utils.LogU;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

/**
 * 基类Activity
 */

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    /**
     * 本类名称
     */
    protected String mTag = getClass().getSimpleName();
    protected Activity mActivity;

    protected T binding;
    protected DialogU dialogU;

    protected int REFRESH = 0;
    protected int LOADMORE = 1;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppManager.getInstance().addActivity(this);
        this.mActivity = this;

        setOpenBus();

        dialogU = new DialogU(this);

        // inflate the ViewBinding given as the generic type argument
        Type superClass = getClass().getGenericSuperclass();
        // The binding class is read from the direct superclass's first type argument, so the
        // subclass must extend BaseActivity with a concrete binding type; a raw or indirect
        // subclass can make this cast fail.
        Class aClass = (Class<?>)((ParameterizedType) superClass).getActualTypeArguments()[0];
        try {
            Method inflate = aClass.getDeclaredMethod("inflate", LayoutInflater.class);
            // The generated static inflate is invoked with a null receiver; if reflection throws,
            // the error is only printed, binding stays null and no content view is set.
            binding = (T)inflate.invoke(null, getLayoutInflater());
            setContentView(binding.getRoot());
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }

        initImmersionBar();

        initData();
        initView();
        setListener();
    }

    protected abstract int getLayoutId();

    protected abstract boolean setOpenBus();

    @Override
    protected void onStart() {
        super.onStart();
        // setOpenBus is asked again here and in onStop, so it must return the same value each time
        // for register and unregister to pair up.
        if (setOpenBus()) {
            LogU.e("return", mTag + ":open");
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (setOpenBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.colorPrimary)
                .init();
    }

    protected void initData() {

    }

    protected void initView() {

    }

    protected void setListener() {

    }

}
