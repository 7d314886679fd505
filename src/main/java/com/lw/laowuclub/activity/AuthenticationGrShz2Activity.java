/*
 * Shows a read-only screen with a title, a name and an id taken from the intent extras, plus an
 * animated image. onCreate inflates the layout, binds the views and calls loadUserInfo, which
 * fills in the texts and calls startImageAnimation. That method fades the image in, then waits
 * until the view is laid out before starting a ValueAnimator that sets the image's position on
 * every frame. onDestroy ends that animator.
 */
package com.lw.laowuclub.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lw.laowuclub.R;
import com.lw.laowuclub.data.EvaluatorData;
import com.lw.laowuclub.utils.MyEvaluator;

/**
 * 个人信息审核
 */
public class AuthenticationGrShz2Activity extends BaseActivity {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.anim_img)
    ImageView animImg;
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.id_tv)
    TextView idTv;
    /**
     * Created inside the posted runnable, so it stays null until the image has been laid out;
     * onDestroy checks for null because of this.
     */
    private ValueAnimator animator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        isFlags = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_gr_shz2);
        ButterKnife.bind(this);
        loadUserInfo();
    }

    private void loadUserInfo() {
        setLeftVisible(this);
        allTitleNameTv.setText("个人信息认证");
        // Both values are read from string extras of the starting intent; an extra that is absent
        // comes back as null.
        String name = getIntent().getStringExtra("name");
        String id = getIntent().getStringExtra("id");
        nameTv.setText(name);
        idTv.setText(id);
        startImageAnimation();   //开始动画
    }

    //开始动画
    private void startImageAnimation() {
        AlphaAnimation aa = new AlphaAnimation(0, 1);//从0%到100%
        aa.setFillAfter(true);
        aa.setDuration(1000);
        animImg.startAnimation(aa);
        // Posted to the view so that getX and getY are read after layout, when they hold the
        // laid-out position rather than pre-layout values.
        animImg.post(new Runnable() {
            @Override
            public void run() {
                // The starting point is the current position moved 10 pixels up and 10 pixels
                // left. The same object is passed as both start and end value, so each frame's
                // position is whatever MyEvaluator computes from it.
                EvaluatorData data = new EvaluatorData(animImg.getX() - 10f, animImg.getY() - 10f);
                animator = ValueAnimator.ofObject(new MyEvaluator(), data, data);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        EvaluatorData data = (EvaluatorData) animation.getAnimatedValue();
                        animImg.setX(data.getX());
                        animImg.setY(data.getY());
                        animImg.invalidate();
                    }
                });
                // A duration of Integer.MAX_VALUE milliseconds keeps the animation running for as
                // long as the screen is open, which is why onDestroy has to end it.
                animator.setDuration(Integer.MAX_VALUE);
                animator.start();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
        super.onDestroy();
    }
}
