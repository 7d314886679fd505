/*
 * Abstract fragment base that inflates the layout a subclass names, binds its annotated view
 * fields with ButterKnife, then runs initVariables, initViews and loadData in that order, all
 * inside onCreateView. Subclasses must supply the layout id and initViews; the other two hooks
 * default to doing nothing. The host activity is captured in onAttach and used by the
 * startActivityClass overloads, which add optional extras and a request code. The binding is
 * released in onDestroy.
 */
package com.lw.laowuclub.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 基本信息
 *
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    protected View mParentView;
    protected LayoutInflater mInflater;

    private Unbinder unbinder;  //绑定的唯一值，用于解绑

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means the fragment must be attached to an Activity; any other context throws
        // ClassCastException here. mActivity is later read by every startActivityClass overload
        // and by getTargetView.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflater = inflater;

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mParentView = inflater.inflate(setLayoutResID(), container, false);
        // Binding comes before the hooks so that @BindView fields are already set when initViews
        // runs.
        unbinder = ButterKnife.bind(this, mParentView);
        initVariables();    //初始化变量
        initViews();    //初始化视图
        loadData();     //刷新数据

        return mParentView;
    }

    /**
     * 初始化变量
     */
    protected void initVariables() {

    }

    /**
     * 设置布局文件
     */
    protected abstract int setLayoutResID();

    /**
     * 初始化视图
     */
    protected abstract void initViews();

    /**
     * 获取数据
     */
    protected void loadData() {

    }

    // 页面跳转
    protected void startActivityClass(Class<?> cls) {
        startActivity(new Intent(mActivity, cls));
    }

    // 页面跳转
    protected void startActivityClass(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(mActivity, cls), requestCode);
    }

    // 页面跳转，并携带参数
    protected void startActivityClass(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(mActivity, cls);
        // A null bundle starts the activity with no extras instead of failing.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    // 页面跳转，并携带参数
    protected void startActivityClass(Bundle bundle, Class<?> cls, int requestCode) {
        Intent intent = new Intent(mActivity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }


    /**
     * Walks up to four ContextWrapper levels and returns the decor view of the first Activity it
     * finds, or null. mActivity is already an Activity after onAttach, so the loop normally does
     * not run. Before onAttach the context is null and the result is null.
     */
    protected View getTargetView() {
        Context context = this.mActivity;
        int count = 0;
        // unwrap at most 4 context wrappers looking for the hosting activity
        while (count < 4 && context != null && !(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
            count++;
        }
        return context instanceof Activity ? ((Activity) context).getWindow().getDecorView() : null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder stays null when onCreateView never ran, so this check avoids calling unbind on
        // nothing.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
