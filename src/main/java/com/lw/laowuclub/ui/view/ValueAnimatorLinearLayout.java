/*
 * A LinearLayout that expands from zero to its natural height and collapses back by animating its
 * layout height over 200 ms. The first measure pass that yields a nonzero height records that
 * height, builds both animators from it and forces the height to 0, so the view starts out
 * collapsed. showAnim and hiddenAnim start an animator only when the isShow flag says the opposite
 * state is current.
 */
package com.lw.laowuclub.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ValueAnimatorLinearLayout extends LinearLayout {
    private int measuredHeight;
    private ValueAnimator valueAnimatorShow;
    private ValueAnimator valueAnimatorHidden;
    private boolean isShow;

    public ValueAnimatorLinearLayout(Context context) {
        super(context);
    }

    public ValueAnimatorLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each animation frame writes the animated int into the layout params and reapplies them,
     * which requests a new layout at that height.
     */
    private ValueAnimator.AnimatorUpdateListener listener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = (int) animation.getAnimatedValue();
            setLayoutParams(layoutParams);
        }
    };

    private void init() {
        valueAnimatorShow = ValueAnimator.ofInt(0, measuredHeight);
        valueAnimatorShow.setDuration(200);
        valueAnimatorShow.addUpdateListener(listener);

        valueAnimatorHidden = ValueAnimator.ofInt(measuredHeight, 0);
        valueAnimatorHidden.setDuration(200);
        valueAnimatorHidden.addUpdateListener(listener);

        // getLayoutParams must be non-null here, so the view needs a parent by its first measure.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = 0;
        setLayoutParams(layoutParams);
    }

    public void showAnim(){
        if (!isShow){
            valueAnimatorShow.start();
            isShow = true;
        }
    }

    public void hiddenAnim(){
        if (isShow){
            valueAnimatorHidden.start();
            isShow = false;
        }
    }

    public boolean isShow() {
        return isShow;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // measuredHeight stays 0 until recorded. After that, later measures, including the
        // shrinking ones during animation, never overwrite the full height.
        if (measuredHeight == 0){
            measuredHeight = getMeasuredHeight();
            if (measuredHeight != 0){
                init();
            }
        }
    }
}
