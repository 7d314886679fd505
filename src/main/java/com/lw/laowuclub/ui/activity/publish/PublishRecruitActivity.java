/*
 * Hosts a two-step recruit publishing flow in a ViewPager. Page 0 is PublishRecruitFirstFragment
 * and page 1 is PublishRecruitNextFragment, and both are kept in the fragments array. The first
 * step's data reaches the second through setApiData. Back navigation from page 1 returns to page
 * 0, and leaving from page 0 asks for confirmation when the first page reports entered data.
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
import com.lw.laowuclub.ui.activity.publish.fragment.PublishRecruitFirstFragment;
import com.lw.laowuclub.ui.activity.publish.fragment.PublishRecruitNextFragment;
import com.lw.laowuclub.ui.adapter.TabFragmentPagerAdapter;
import com.lw.laowuclub.ui.dialog.PromptDialog;
import com.lw.laowuclub.utils.StatusBarUtils;

public class PublishRecruitActivity extends BaseActivity {

    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Slot 0 holds only the first-step page and slot 1 only the next-step page. setApiData and
     * both back handlers cast by slot and rely on that.
     */
    private Fragment[] fragments;

    @Override
    protected void initVariables() {
        // Fills only empty slots, so instances already stored by onAttachFragment during
        // restoration are kept. This stops the pager from being given fresh copies that are not
        // attached.
        if (fragments == null) {
            fragments = new Fragment[2];
        }
        if (fragments[0] == null) {
            fragments[0] = new PublishRecruitFirstFragment();
        }
        if (fragments[1] == null) {
            fragments[1] = new PublishRecruitNextFragment();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Restored pages attach here after recreation; keep the array pointing at the live instances.
        if (fragments == null) {
            // Created here too, in case this runs before initVariables has built the array.
            fragments = new Fragment[2];
        }
        // Fragments of any other type are ignored, leaving both slots untouched.
        if (fragment instanceof PublishRecruitFirstFragment) {
            fragments[0] = fragment;
        } else if (fragment instanceof PublishRecruitNextFragment) {
            fragments[1] = fragment;
        }
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_publish_recruit;
    }

    @Override
    protected void initViews() {
        StatusBarUtils.fitTitleLayout(titleLayout, this);
        titleLayoutLeftImg.setVisibility(View.VISIBLE);
        titleLayoutTv.setText("发布招人");

        viewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), null, fragments));
        // A limit of 2 keeps both pages alive while the user moves between them, so input on the
        // first page survives a visit to the second.
        viewPager.setOffscreenPageLimit(fragments.length);
    }

    @Override
    protected void loadData() {

    }

    public void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
    }

    /**
     * Passes a request body to the second page. This works only once initVariables or
     * onAttachFragment has filled slot 1.
     */
    public void setApiData(PublishApiBody apiBody) {
        PublishRecruitNextFragment recruitNextFragment = (PublishRecruitNextFragment) fragments[1];
        recruitNextFragment.setApiData(apiBody);
    }

    @Override
    public void onBackPressed() {
        // On the second page, back steps to the first page and does not leave the activity.
        if (viewPager.getCurrentItem() == 1) {
            setCurrentItem(0);
        } else {
            PublishRecruitFirstFragment recruitFirstFragment = (PublishRecruitFirstFragment) fragments[0];
            // Leaving with input entered on the first page needs confirmation; with none, back
            // runs normally.
            if (recruitFirstFragment.isHasBodyData()) {
                new PromptDialog(this)
                        .setTitle("提示")
                        .setContent("确认放弃本次发布？")
                        .setNo("取消")
                        .setOk("放弃", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The qualified super call runs the default back behaviour.
                                // Calling onBackPressed() here would re-enter this override and
                                // show the dialog again.
                                PublishRecruitActivity.super.onBackPressed();
                            }
                        }).show();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * The title bar's back arrow follows the same rules as the back key, but leaves with finish()
     * instead of the default back handling.
     */
    @OnClick(R.id.title_layout_left_img)
    public void onViewClicked() {
        if (viewPager.getCurrentItem() == 1) {
            setCurrentItem(0);
        } else {
            PublishRecruitFirstFragment recruitFirstFragment = (PublishRecruitFirstFragment) fragments[0];
            if (recruitFirstFragment.isHasBodyData()) {
                new PromptDialog(this)
                        .setTitle("提示")
                        .setContent("确认放弃本次发布？")
                        .setNo("取消")
                        .setOk("放弃", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        }).show();
            } else {
                finish();
            }
        }
    }
}
