/*
 * Shows a pending review screen. The title and two status lines depend on the "type" extra, the
 * company name comes from the intent, and an image fades in and is then positioned by a
 * ValueAnimator. onCreate binds the views and calls updateViews, which fills in the texts and
 * calls startImageAnimation. The animator created there is kept in a field so that onDestroy can
 * end it.
 */
package com.lw.laowuclub.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lw.laowuclub.R;
import com.lw.laowuclub.data.EvaluatorData;
import com.lw.laowuclub.utils.MyEvaluator;

/**
 * 企业派遣资质审核
 */
public class AuthenticationQyShzActivity extends BaseActivity {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.anim_img)
    ImageView animImg;
    @Bind(R.id.company_tv)
    TextView companyTv;
    @Bind(R.id.type_tv)
    TextView typeTv;
    @Bind(R.id.type_bottom_tv)
    TextView typeBottomTv;
    /**
     * Stays null until the posted runnable runs after layout.
     */
    private ValueAnimator animator;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isFlags = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_qy_shz);
        ButterKnife.bind(this);
        setLeftVisible(this);
        updateViews();
    }

    private void updateViews() {
        // A missing type defaults to 0. AuthenticationQyActivity passes only company_name, so
        // screens opened from there take this branch.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            allTitleNameTv.setText("企业派遣资质认证");
        } else {
            allTitleNameTv.setText("中介信息认证");
            typeTv.setText("中介信息正在审核中");
            typeBottomTv.setText("中介信息审核需要1-3个工作日");
        }
        String companyName = getIntent().getStringExtra("company_name");
        // An empty or missing name keeps the layout's default text.
        if (!TextUtils.isEmpty(companyName)) {
            companyTv.setText(companyName);
        }
        startImageAnimation();   //开始动画
    }


    //开始动画
    private void startImageAnimation() {
        AlphaAnimation aa = new AlphaAnimation(0, 1);//从0%到100%
        aa.setFillAfter(true);
        aa.setDuration(1000);
        animImg.startAnimation(aa);
        // Runs after layout, so getX and getY give the laid-out position instead of pre-layout
        // values.
        animImg.post(new Runnable() {
            @Override
            public void run() {
                // Start and end are the same object, offset 10 pixels up and 10 pixels left, so
                // each frame's position is whatever MyEvaluator computes from it.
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
                // Integer.MAX_VALUE milliseconds makes the animation last as long as the screen is
                // open, so onDestroy has to stop it.
                animator.setDuration(Integer.MAX_VALUE);
                animator.start();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // If the posted runnable never ran, animator is still null and nothing is done; end() is
        // called only while the animation is running.
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
        super.onDestroy();
    }
}
