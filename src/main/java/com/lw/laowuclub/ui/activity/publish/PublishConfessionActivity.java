/*
 * Hosts a two-page publish flow in a ViewPager: the first page gathers the post, and the second
 * receives a prepared PublishApiBody through setApiData. setCurrentItem and setApiData are public
 * so that other code can move between pages and pass data on. Both the back icon and the system
 * back button step from page 2 to page 1. On page 1 they ask for confirmation before leaving if
 * the first page reports entered data. The fragments array is filled in initVariables and kept
 * pointing at restored instances by onAttachFragment.
 */
package com.lw.laowuclub.ui.activity.publish;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.net.body.PublishApiBody;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.activity.publish.fragment.PublishConfessionFirstFragment;
import com.lw.laowuclub.ui.activity.publish.fragment.PublishConfessionNextFragment;
import com.lw.laowuclub.ui.adapter.TabFragmentPagerAdapter;
import com.lw.laowuclub.ui.dialog.PromptDialog;
import com.lw.laowuclub.utils.StatusBarUtils;

/**
 * 发布供人
 */
public class PublishConfessionActivity extends BaseActivity {
    /**
     * Index 0 holds the first page and index 1 the second; the casts in setApiData and in the back
     * handlers rely on that order.
     */
    private Fragment[] fragments;

    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void initVariables() {
        // Entries already filled by onAttachFragment during recreation are kept, so the pager and
        // the casts use the fragments the manager restored rather than new, unattached ones.
        if (fragments == null) {
            fragments = new Fragment[2];
        }
        if (fragments[0] == null) {
            fragments[0] = new PublishConfessionFirstFragment();
        }
        if (fragments[1] == null) {
            fragments[1] = new PublishConfessionNextFragment();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Restored pages attach here after recreation; keep the array pointing at the live instances.
        if (fragments == null) {
            fragments = new Fragment[2];
        }
        if (fragment instanceof PublishConfessionFirstFragment) {
            fragments[0] = fragment;
        } else if (fragment instanceof PublishConfessionNextFragment) {
            fragments[1] = fragment;
        }
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_publish_confession;
    }

    @Override
    protected void initViews() {
        StatusBarUtils.fitTitleLayout(titleLayout, this);
        titleLayoutLeftImg.setVisibility(View.VISIBLE);
        titleLayoutTv.setText("发布供人");

        viewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), null, fragments));
        // With the limit equal to the page count, both pages stay created, so setApiData reaches
        // page 2 even while page 1 is shown.
        viewPager.setOffscreenPageLimit(fragments.length);
    }

    @Override
    protected void loadData() {

    }

    public void setCurrentItem(int current) {
        viewPager.setCurrentItem(current);
    }

    /**
     * Hands the body to the second page without changing the current page.
     */
    public void setApiData(PublishApiBody apiBody) {
        ((PublishConfessionNextFragment) fragments[1]).setApiData(apiBody);
    }

    @OnClick(R.id.title_layout_left_img)
    public void onViewClicked() {
        // Follows the same rule as onBackPressed, but confirming calls finish directly instead of
        // the default back handling.
        if (viewPager.getCurrentItem() == 1) {
            setCurrentItem(0);
        } else {
            if (((PublishConfessionFirstFragment) fragments[0]).isHasBodyData()) {
                new PromptDialog(this)
                        .setTitle("提示")
                        .setContent("确认放弃本次发布？")
                        .setNo("取消")
                        .setOk("放弃", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        })
                        .show();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (viewPager.getCurrentItem() == 1) {
            setCurrentItem(0);
        } else {
            if (((PublishConfessionFirstFragment) fragments[0]).isHasBodyData()) {
                new PromptDialog(this)
                        .setTitle("提示")
                        .setContent("确认放弃本次发布？")
                        .setNo("取消")
                        .setOk("放弃", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Calls the base back handling from inside the dialog listener,
                                // because calling this class's onBackPressed would show the prompt
                                // again.
                                PublishConfessionActivity.super.onBackPressed();
                            }
                        })
                        .show();
            } else {
                super.onBackPressed();
            }
        }
    }
}
