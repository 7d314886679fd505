/*
 * An ImageView that stays INVISIBLE until it slides up into place from MyData.height pixels below,
 * with an overshoot, and slides back down on dismissAnim. Built in code, it sets up its animations
 * at once. Inflated from XML, it reads a delay from its styled attributes and defers init to
 * onFinishInflate, so the delay is known before init runs. dismissAnim tells the caller it has
 * finished by sending an empty Message to the given Handler.
 */
package com.lw.laowuclub.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.lw.laowuclub.R;
import com.lw.laowuclub.data.MyData;

public class PublishAnimImageView extends ImageView {
    private int delayTime;
    private TranslateAnimation translateAnimationY;
    private TranslateAnimation dismissTranslateAnimationY;

    public PublishAnimImageView(Context context) {
        super(context, null);
        setVisibility(INVISIBLE);
        init();
    }

    public PublishAnimImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.PublishAnimImageView);
        // This is index 0 of the PublishAnimImageView styleable, in milliseconds; 0 starts the
        // animation immediately.
        delayTime = array.getInteger(0, 0);
        array.recycle();

        setVisibility(INVISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    private void init() {
        dismissTranslateAnimationY = new TranslateAnimation(0, 0, 0, MyData.height);
        dismissTranslateAnimationY.setDuration(100);

        if (delayTime == 0) {
            startAnimationView();
        } else {
            postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startAnimationView();
                            }
                        }, delayTime);
        }
    }

    private void startAnimationView() {
        // Runs for 400 ms, and the OvershootInterpolator carries the view briefly past its resting
        // position before it settles.
        translateAnimationY = new TranslateAnimation(0, 0, MyData.height, 0);
        translateAnimationY.setInterpolator(new OvershootInterpolator());//插值器
        translateAnimationY.setDuration(400);
        startAnimation(translateAnimationY);
        // The listener is attached after startAnimation yet still receives onAnimationStart,
        // because the animation begins on a later frame. The view becomes VISIBLE only then.
        translateAnimationY.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public void dismissAnim(final Handler handler) {
        // Cancels a slide-in that is still running before the 100 ms slide-out starts.
        clearAnimation();
        startAnimation(dismissTranslateAnimationY);
        dismissTranslateAnimationY.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) { }
            @Override
            public void onAnimationEnd(Animation animation) {
                // The Message is sent before the view turns INVISIBLE; a null handler skips only
                // the notification.
                if (handler != null)
                    handler.sendMessage(new Message());
                setVisibility(INVISIBLE);
            }

            @Override public void onAnimationRepeat(Animation animation) { }
        });
    }
}
