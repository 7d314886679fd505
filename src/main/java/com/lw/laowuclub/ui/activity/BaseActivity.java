/*
 * Base for screens. onCreate registers the activity on the stack, inflates the layout from
 * setLayoutResID and binds views with ButterKnife, then calls initVariables, initViews and
 * loadData in that order. Subclasses register running requests with addBaseApi, so that onDestroy
 * can dismiss their loading views and unsubscribe them before it unbinds the views and removes the
 * activity from the stack. The startActivityClass overloads wrap Intent building for plain
 * launches and for launches that return a result.
 */
package com.lw.laowuclub.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lw.laowuclub.net.base.BaseApi;
import com.lw.laowuclub.utils.ActivityStack;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 基本信息
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;  //绑定的唯一值，用于解绑
    /**
     * Requests owned by this screen. It grows with each addBaseApi call and is only walked in
     * onDestroy.
     */
    private final List<BaseApi> baseApis = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.addActivity(this);
        setContentView(setLayoutResID());
        // Binding must follow setContentView so the views exist, and it must come before initViews
        // so that method can use the bound fields.
        unbinder = ButterKnife.bind(this);
        initVariables();    //初始化变量
        initViews();    //初始化视图
        loadData();     //刷新数据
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

    // 请求随页面销毁而取消
    public void addBaseApi(BaseApi baseApi) {
        baseApis.add(baseApi);
    }

    // 返回按钮
    protected void setLeftBackClick(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    // 页面跳转
    protected void startActivityClass(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    // 页面跳转
    protected void startActivityClass(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    // 页面跳转，并携带参数
    protected void startActivityClass(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // A null bundle just starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    // 页面跳转，并携带参数
    protected void startActivityClass(Bundle bundle, Class<?> cls, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each registered request dismisses its loading view and unsubscribes before the views are
        // unbound below.
        for (BaseApi baseApi : baseApis) {
            baseApi.dismissLoading();
            baseApi.unSubscribe();
        }
        // Skips unbinding when binding never took place.
        if (unbinder != null) {
            unbinder.unbind();
        }
        ActivityStack.removeActivity(this);
    }
}
