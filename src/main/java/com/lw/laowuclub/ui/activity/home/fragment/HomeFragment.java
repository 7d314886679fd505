/*
 * Home screen that shows two child fragments in a ViewPager and has a floating switch image that
 * flips between them. initViews sets up the pager, reopens the page saved in SpUtils and builds
 * the slide animations. setCurrentItem changes the switch icon, the activity's home drawable, the
 * analytics event and the saved index together. scrollSwitchView slides the image out and
 * schedules its return, and the animation callbacks keep switchState at 1 (shown), 0 (hidden) or
 * -1 (moving).
 */
package com.lw.laowuclub.ui.activity.home.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.ui.adapter.TabFragmentPagerAdapter;
import com.lw.laowuclub.ui.fragment.BaseFragment;
import com.lw.laowuclub.ui.method.StereoPagerTransformer;
import com.lw.laowuclub.utils.SpUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements Animation.AnimationListener {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.switch_img)
    ImageView switchImg;

    /**
     * Paired by index with fragments, so 0 is the RecruitFragment tab and 1 is the
     * ConfessionFragment tab.
     */
    private String[] titles = {"关注","广场"};
    private Fragment[] fragments = {new RecruitFragment(),new ConfessionFragment()};

    private TranslateAnimation hideAnim;
    private TranslateAnimation showAnim;
    /**
     * Starts at 1 because the image is on screen before any animation has run.
     */
    private int switchState = 1;

    /**
     * Checks the state again when it runs, so it does nothing if the image is already shown.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (switchState != 1) {
                switchImg.startAnimation(showAnim);
            }
        }
    };
    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_home;
    }
    @Override
    protected void initViews() {
        MobclickAgent.onEvent(mActivity, "home01");
        viewPager.setAdapter(new TabFragmentPagerAdapter(getChildFragmentManager(),titles,fragments));
        // A limit of 2 is more than the two pages need, so both pages stay alive.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageTransformer(true,new StereoPagerTransformer());
        // Defaults to 0, so the first launch opens the first page.
        int current = (int) SpUtils.get("home_show_current",0);
        setCurrentItem(current);

        initAnim();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when a fragment transaction shows or hides this fragment, so the event is logged
        // again each time it comes back into view.
        if (!hidden) {
            MobclickAgent.onEvent(mActivity, "home01");
        }
    }

    @OnClick(R.id.switch_img)
    public void switchClick(){
        // Flips between the two pages: 0 becomes 1, and anything else becomes 0.
        if (viewPager.getCurrentItem()==0) {
            setCurrentItem(1);
        } else {
            setCurrentItem(0);
        }
    }

    private void setCurrentItem(final int item) {
        if (item==0) {
            MobclickAgent.onEvent(mActivity, "home0801");
            switchImg.setImageResource(R.mipmap.home_btn_zhao);
            ((MainActivity)mActivity).setHomeDrawable(true);
        } else {
            MobclickAgent.onEvent(mActivity, "home0802");
            switchImg.setImageResource(R.mipmap.home_btn_gong);
            ((MainActivity)mActivity).setHomeDrawable(false);
        }
        // The pager changes after the icon and activity are updated, and the saved index makes the
        // next initViews reopen this page.
        viewPager.setCurrentItem(item);
        SpUtils.put("home_show_current",item);
    }

    private void initAnim() {
        // 80dp in pixels, for example 240 at density 3. showAnim slides from that offset back to
        // 0, and hideAnim slides from 0 out to it.
        final int tran = DensityUtil.dp2px(80.0F);
        showAnim = newAnim(tran, 0);
        // On show, the image first pulls back and then slides in; on hide, it overshoots past the
        // offset and settles.
        showAnim.setInterpolator(new AnticipateInterpolator());
        showAnim.setAnimationListener(this);
        hideAnim = newAnim(0, tran);
        hideAnim.setInterpolator(new OvershootInterpolator());
        hideAnim.setAnimationListener(this);
    }

    private TranslateAnimation newAnim(int start, int end) {
        TranslateAnimation anim = new TranslateAnimation(start, end, 0, 0);
        // Fill-after keeps the image drawn at its end offset once the animation stops. These are
        // view animations, so only the drawing moves, not the view's bounds.
        anim.setFillEnabled(true);
        anim.setFillAfter(true);
        anim.setDuration(300);
        return anim;
    }

    /**
     * Every call cancels any pending show. If the image is shown, the call starts hiding it;
     * otherwise it schedules a show 500ms later. For calls at 0, 100 and 200ms: the first starts
     * the hide, the second posts a show for 600ms, and the third replaces it with one at 700ms,
     * when the state is 0 and the image slides back.
     */
    public void scrollSwitchView() {
        switchImg.removeCallbacks(runnable);
        if (switchState == 1) {
            switchImg.startAnimation(hideAnim);
        } else {
            switchImg.postDelayed(runnable, 500);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Both animations mark the image as moving, so scrollSwitchView will not start a hide
        // while one is running.
        switchState = -1;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Any animation other than showAnim is counted as the hide.
        if (animation == showAnim) {
            switchState = 1;
        } else {
            switchState = 0;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
