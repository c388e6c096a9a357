/*
 * Base fragment built on SimpleImmersionFragment that inflates its ViewBinding by reflection from
 * the generic type argument, then runs initData, initView and setListener once the view exists.
 * initDataBeforeView runs earlier, in onCreate, with the saved state. A subclass can supply
 * statusBarView, which is handed to ImmersionBar after view creation and on every configuration
 * change so content does not sit under the status bar.
 */
package com.selrifen.musicapp.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.selrifen.musicapp.R;
import com.selrifen.musicapp.utils.DialogU;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * BaseFragment
 */

public abstract class BaseImmersionFragment<T extends ViewBinding> extends SimpleImmersionFragment {

    /**
     * 本类名称
     */
    protected String mTag = getClass().getSimpleName();

    protected T binding;
    protected View mRootView;
    protected Activity mActivity;
    protected DialogU dialogU;
    protected View footer;
    protected View statusBarView;

    protected int REFRESH = 0;
    protected int LOADMORE = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // mActivity is already set here, because onAttach runs before onCreateView.
        dialogU = new DialogU(mActivity);

        // A fresh layout_no_more view is inflated on each call and kept in footer.
        footer = View.inflate(getActivity(), R.layout.layout_no_more, null);
        if (mRootView == null) {
            // inflate the ViewBinding given as the generic type argument
            Type superClass = getClass().getGenericSuperclass();
            // As in the activity base, the binding type comes from the direct superclass's first
            // type argument. The three-argument inflate is called with attachToParent false
            // because the fragment manager adds the returned view itself.
            Class aClass = (Class<?>) ((ParameterizedType) superClass).getActualTypeArguments()[0];

            try {
                Method inflate = aClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                binding = (T) inflate.invoke(null, inflater, container, false);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
            return binding.getRoot();
        } else {
            // Before a cached root view is reused, it must be removed from its previous parent,
            // since a view can have only one parent.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /**
         * 处理覆盖系统状态栏问题
         */
        fitsLayoutOverlap();

        initData();

        initView();

        setListener();
    }

    protected abstract int getLayoutId();

    protected void initDataBeforeView(Bundle savedInstanceState) {

    }

    protected void initData() {

    }

    protected void initView() {

    }

    protected void setListener() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hook for work that needs the saved state but no views.
        initDataBeforeView(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        /**
         * 处理覆盖系统状态栏问题
         */
        fitsLayoutOverlap();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .init();
    }

    /**
     * 处理覆盖系统状态栏问题
     */
    private void fitsLayoutOverlap() {

        // This only acts when a subclass has set statusBarView; otherwise nothing changes.
        if (statusBarView != null) {
            ImmersionBar.setStatusBarView(this, statusBarView);
        }
    }

}
