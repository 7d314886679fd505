/*
 * Prompts the user to start verification. The dialog takes 85% of MyData.width, and its next
 * button opens AuthenticationGrActivity and then closes, while the close image only closes.
 */
package com.lw.laowuclub.dialog;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.activity.AuthenticationGrActivity;
import com.lw.laowuclub.data.MyData;

/**
 * 认证
 */
public class AuthenticationDialog extends BaseDialog {
    @Bind(R.id.next_tv)
    TextView nextTv;
    @Bind(R.id.close_img)
    ImageView closeImg;

    public AuthenticationDialog(Activity activity) {
        super(activity, R.layout.dialog_authentication);
        ButterKnife.bind(this);
        // For example, a MyData.width of 1080 gives (int) 918.0, a width of 918.
        setDialogWidth((int) (MyData.width * 0.85f));
    }

    @OnClick(R.id.next_tv)
    public void nextClick() {
        // The activity is started before the dialog closes; context is the field inherited from
        // BaseDialog.
        context.startActivity(new Intent(context, AuthenticationGrActivity.class));
        dismiss();
    }

    @OnClick(R.id.close_img)
    public void closeClick() {
        // Closing sends nothing back to the caller.
        dismiss();
    }
}
