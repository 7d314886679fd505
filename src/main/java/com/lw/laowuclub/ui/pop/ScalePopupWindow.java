/*
 * Shows the base popup while a ValueAnimator running from 0 to scaleRange grows and fades in one
 * view and fades in a background view. On dismissal the same animator runs again to fade the
 * background out before the window closes. setupScale must run before any show or dismissal, since
 * both read the animator. The showing flag tells the shared update callback which direction it is
 * animating.
 */
package com.lw.laowuclub.ui.pop;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

public class ScalePopupWindow extends BasePopupWindow implements ValueAnimator.AnimatorUpdateListener, RewritePopupWindow.OnDismissBeforeListener {
    private boolean showing;

    protected int duration = 120;
    protected float scaleRange = 300f;

    private View scaleView;
    private View backgroundView;

    private ValueAnimator animator;

    public ScalePopupWindow(Context context, int layoutId) {
        super(context, layoutId);
    }

    public void setupScale(View scale, View background) {
        scaleView = scale;
        backgroundView = background;

        // duration and scaleRange are read here, so a subclass must change them before calling
        // setupScale.
        animator = ValueAnimator.ofFloat(0, scaleRange);
        animator.addUpdateListener(this);
        animator.setDuration(duration);

        popupWindow.setOnDismissBeforeListener(this);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Example with scaleRange 300 and value 150: while showing, scale and alpha are 0.5 and
        // background alpha is 127; while hiding, background alpha is (300-150)/300*255 = 127. The
        // scaled view is left as it is while hiding.
        float value = (float) animation.getAnimatedValue();
        if (showing) {
            scaleView.setScaleX(value / scaleRange);
            scaleView.setScaleY(value / scaleRange);
            scaleView.setAlpha(value / scaleRange);
            // mutate gives this view its own drawable state, so the alpha change does not reach
            // other views that share the same background.
            if (backgroundView != null)
                backgroundView.getBackground().mutate().setAlpha((int) (value / scaleRange * 255));
        } else if (backgroundView != null)
            backgroundView.getBackground().mutate().setAlpha((int) ((scaleRange - value) / scaleRange * 255));
    }

    @Override
    public void show(View trigger) {
        showWithOffset(trigger, 0, 0);
    }

    @Override
    public void showWithOffset(View trigger, int x, int y) {
        // Ignored while any animation runs, so a show cannot restart a running dismissal
        // animation.
        if (!animator.isRunning()) {
            super.showWithOffset(trigger, x, y);
            showing = true;
            animator.start();
        }
    }

    @Override
    public void dismissBefore() {
        // Starts the reverse fade and requests the real dismissal after duration ms, so the window
        // stays up until the fade ends.
        if (!animator.isRunning()) {
            showing = false;
            animator.start();
            popupWindow.postDelayedDismiss(duration);
        }
    }
}
