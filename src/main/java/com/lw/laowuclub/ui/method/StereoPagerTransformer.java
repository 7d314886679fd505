/*
 * Makes ViewPager paging look like a turning cube by rotating pages around the Y axis. The page
 * moving off to the left pivots on its right edge and turns negative, while the page coming in
 * from the right pivots on its left edge and turns positive. The interpolator maps a page's offset
 * from 0 to 1 into an angle of up to 90 degrees, turning slowly at first and then quickly.
 */
package com.lw.laowuclub.ui.method;

import android.animation.TimeInterpolator;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 立体效果的pager切换
 */
public class StereoPagerTransformer implements ViewPager.PageTransformer {

    private static final float MAX_ROTATE_Y = 90.0f;
    private static final TimeInterpolator sInterpolator
            = new TimeInterpolator() {
        @Override
        public float getInterpolation(float input) {
            // Below 0.7 the angle grows linearly as 0.343 × input × 90, so input 0.5 gives about
            // 15.4 degrees. From 0.7 on it is input⁴ × 90. Both branches give about 21.6 degrees
            // at 0.7, so the curve has no jump, and input 1 reaches the full 90.
            return input < 0.7 ? (float) Math.pow(0.7, 3) * input * MAX_ROTATE_Y :                 // rotate slowly at early stage
                    (float) Math.pow(input, 4) * MAX_ROTATE_Y;          // then rotate quickly


        }
    };

    @Override
    public void transformPage(View page, float position) {
        page.setPivotY(page.getHeight() / 2);
        // Pages fully off screen are turned to 90 degrees, edge-on to the viewer.
        if (position < -1) {
            page.setPivotX(0);
            page.setRotationY(90);

        } else if (position <= 0) {//(position >= -1 && position <= 0)
            page.setPivotX(page.getMeasuredWidth());
            // position is between -1 and 0 here, so -position gives the interpolator a 0 to 1
            // offset, and the minus sign restores the direction of the angle.
            page.setRotationY(-sInterpolator.getInterpolation(-position));

        } else if (position <= 1) {//(position>0 && position <= 1)
            page.setPivotX(0);
            page.setRotationY(sInterpolator.getInterpolation(position));

        } else {
            page.setPivotX(0);
            page.setRotationY(90);
        }
    }
}
