/*
 * A LinearLayout that slides itself in when it becomes VISIBLE and slides out when it is hidden,
 * unless turned off with setIsHiddenAnim(false). Both TranslateAnimations are built once, on the
 * first real visibility change, from startY, toY and durationMillis. The setters therefore take
 * effect only when called before that first change.
 */
package com.lw.laowuclub.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

public class MainLinearLayout extends LinearLayout {
    private TranslateAnimation mShowAction;
    private TranslateAnimation mHiddenAction;
    /**
     * Offsets are fractions of the view's own height. The default 1.0 starts the show animation
     * one full height below its resting place, and 0 ends it there.
     */
    private float startY = 1.0f;
    private float toY = 0f;
    private boolean isInit = false;
    private long durationMillis = 300;
    private boolean isHiddenAnim = true;

    public MainLinearLayout(Context context) {
        this(context, null);
    }

    public MainLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initAnim() {
        if (!isInit) {
            isInit = true;
            // 显示：从startY移动到toY（相对自身高度）
            mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, startY, Animation.RELATIVE_TO_SELF, toY);
            mShowAction.setDuration(durationMillis);
            // 隐藏：从toY移动回startY
            mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, toY, Animation.RELATIVE_TO_SELF, startY);
            mHiddenAction.setDuration(durationMillis);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // A call with the current visibility does nothing, so no animation restarts.
        // clearAnimation stops a show or hide that is still running before the next one starts.
        if (visibility != getVisibility()) {
            initAnim();
            clearAnimation();
            if (visibility == VISIBLE) {
                startAnimation(mShowAction);
            } else {
                if (isHiddenAnim) {
                    startAnimation(mHiddenAction);
                }
            }
            super.setVisibility(visibility);
        }
    }

    // 动画需要移动到的距离
    public void setToY(float toY) {
        this.toY = toY;
    }

    // 动画开始时的距离
    public void setStartY(float startY) {
        this.startY = startY;
    }
    // 设置动画持续时间
    public void setDurationMillis (long durationMillis) {
        this.durationMillis = durationMillis;
    }

    public void setIsHiddenAnim(boolean isHiddenAnim) {
        this.isHiddenAnim = isHiddenAnim;
    }
}
