/*
 * Base for fragments shown as ViewPager pages that delay view binding and the initVariables,
 * initViews and loadData hooks until the page is both visible to the user and has an inflated
 * view. onCreateView only inflates the layout. init() is tried from both onResume and
 * setUserVisibleHint because either one can come first, and it runs the hooks once per created
 * view. After each attempt a registered listener is told the current visibility, but only once
 * init has run. onDestroyView unbinds and resets the flags, so a recreated view goes through init
 * again.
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
 * 具有ViewPager的Fragment
 *
 */
public abstract class BasePagerFragment extends Fragment {
    /**
     * Callback that receives the page's visibility after each resume or visibility-hint change,
     * once init has completed.
     */
    public interface OnFragmentIsVisibleListener {
        void onIsVisibleToUser(boolean isVisibleToUser);
    }

    protected Activity mActivity;
    protected View mParentView;
    protected LayoutInflater mInflater;

    private Unbinder unbinder;  //绑定的唯一值，用于解绑
    private OnFragmentIsVisibleListener isVisibleListener;
    /**
     * init requires this to be true, so the hooks run only after setUserVisibleHint(true) has been
     * received.
     */
    protected boolean isVisibleToUser = false;
    /**
     * isInit makes the hooks run once per created view. isCreateView prevents binding before the
     * layout exists.
     */
    private boolean isInit = false, isCreateView = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflater = inflater;

        mParentView = inflater.inflate(setLayoutResID(), container, false);
        // Marks the layout as available. Binding is left to init(), which also checks visibility.
        isCreateView = true;

        return mParentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the order in which the visible hint arrived before the view existed. For example,
        // setUserVisibleHint(true) comes before onCreateView and init is skipped; onResume then
        // finds both flags true and initializes.
        init();
        visibleListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;

        // This can be called before the view is created. init then does nothing because
        // isCreateView is still false, and onResume retries later.
        init();
        visibleListener();
    }

    private void init() {
        // Stops repeated resumes or visibility toggles from binding again and reloading data for
        // the same view.
        if (isInit) return;
        if (isVisibleToUser && isCreateView) {
            unbinder = ButterKnife.bind(this, mParentView);
            initVariables();    //初始化变量
            initViews();    //初始化视图
            loadData();     //刷新数据
            // Set only after the hooks have run, so visibleListener never reports a page whose
            // views are not yet bound.
            isInit = true;
        }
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

    /**
     * Does nothing here; a subclass can override it to scroll its own list.
     */
    public void scrollToTop() {

    }

    private void visibleListener() {
        // Notifications are withheld until init has run, and they are skipped when no listener has
        // been registered.
        if (isInit && isVisibleListener != null) {
            isVisibleListener.onIsVisibleToUser(isVisibleToUser);
        }
    }

    /**
     * Fragment是否可见的监听
     */
    public void setIsVisibleListener(OnFragmentIsVisibleListener isVisibleListener) {
        this.isVisibleListener = isVisibleListener;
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
     * Same lookup as in the non-pager base: at most four ContextWrapper unwraps, returning the
     * Activity's decor view, or null when mActivity is null or no Activity is reached.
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
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so that onDestroy does not unbind a second time, since this binding throws
            // IllegalStateException when unbound twice.
            unbinder = null;
        }
        // Resetting both flags lets init run again with a fresh binding when the pager recreates
        // this page's view.
        isInit = false;
        isCreateView = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the page was never visible or its view was already unbound, since binding happens only in init().
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
