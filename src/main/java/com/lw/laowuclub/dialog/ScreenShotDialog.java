/*
 * Shows a screenshot preview at the right edge of the screen without dimming what lies behind,
 * loading the image at the given path into img. Both actions dismiss the dialog first and pass the
 * same path on: yjClick to OpinionActivity as the "path" extra, shareClick to ShareUtils.
 */
package com.lw.laowuclub.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.activity.OpinionActivity;
import com.lw.laowuclub.utils.ShareUtils;

/**
 * 截屏弹出弹窗
 */

public class ScreenShotDialog extends BaseDialog{

    @Bind(R.id.img)
    ImageView img;

    private String imagePath;
    
    public ScreenShotDialog(Activity activity, String path) {
        super(activity, R.layout.dialog_screen_shot);
        imagePath = path;
        dialogWindow.setGravity(Gravity.RIGHT);
        ButterKnife.bind(this);
        // A dim amount of 0 leaves the screen behind the dialog at full brightness.
        dialogWindow.setDimAmount(0f);
        
        com.bumptech.glide.l.a(activity).a(path).d().a(img);
    }


    @OnClick(R.id.yj_tv)
    public void yjClick() {
        dismiss();
        context.startActivity(new Intent(context, OpinionActivity.class)
                .putExtra("path", imagePath));
    }

    @OnClick(R.id.share_tv)
    public void shareClick() {
        dismiss();
        ShareUtils.getInstance().openShare(context, imagePath);
    }
}
