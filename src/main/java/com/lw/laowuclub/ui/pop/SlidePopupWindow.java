/*
 * Shows the base popup while a ValueAnimator running from 0 to slideDistance moves a view down
 * into place and fades in a mask background. Dismissing runs the animator again to slide the view
 * up and fade the mask before the window closes. setupSlide must run before any show or dismissal,
 * and slideIn tells the shared update callback which way to move.
 */
package com.lw.laowuclub.ui.pop;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

public class SlidePopupWindow extends BasePopupWindow implements ValueAnimator.AnimatorUpdateListener, RewritePopupWindow.OnDismissBeforeListener {
    private boolean slideIn;

    /**
     * Read only inside setupSlide, so a new value must be set before that call.
     */
    public int duration = 250;

    private View slideView;
    private View maskView;

    private int slideDistance;

    private ValueAnimator animator;

    public SlidePopupWindow(Context context, int layoutId) {
        super(context, layoutId);
    }

    public void setupSlide(View slideView, View mask,int slideDistance) {
        this.slideView = slideView;
        this.maskView = mask;
        this.slideDistance = slideDistance;

        animator = ValueAnimator.ofFloat(0, slideDistance);
        animator.addUpdateListener(this);
        animator.setDuration(duration);

        popupWindow.setOnDismissBeforeListener(this);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Example with slideDistance 900 and value 300: sliding in puts Y at -600 and mask alpha
        // at 85; sliding out puts Y at -300 and mask alpha at 170.
        float value = (float) animation.getAnimatedValue();
        if (slideIn) {
            slideView.setY(value - slideDistance);
            maskView.getBackground().setAlpha((int) (value / slideDistance * 255));
        } else {
            slideView.setY(-value);
            maskView.getBackground().setAlpha((int) ((slideDistance - value) / slideDistance * 255));
        }
    }

    @Override
    public void showWithOffset(View trigger, int x, int y) {
        // A show requested during a running animation is ignored.
        if (!animator.isRunning()) {
            super.showWithOffset(trigger, x, y);
            slideIn = true;
            animator.start();
        }
    }

    @Override
    public void dismissBefore() {
        if (!animator.isRunning()) {
            slideIn = false;
            animator.start();
            popupWindow.postDelayedDismiss(duration);
        }
    }
}
