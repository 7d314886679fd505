/*
 * Builds a confirmation dialog from chained setters that each return the same dialog, so a caller
 * can write new PromptDialog(ctx).setTitle(..).setContent(..).setOk(..) in one expression. The
 * constructor sizes the window and binds the four text views, and every setter depends on that
 * binding. Each button setter makes its view visible, sets its label and installs a click handler
 * that closes the dialog, in some cases after running the caller's listener.
 */
package com.lw.laowuclub.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lw.laowuclub.R;
import com.lw.laowuclub.utils.StatusBarUtils;

/**
 * 提示信息窗口
 */
public class PromptDialog extends BaseDialog {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.no_tv)
    TextView noTv;
    @BindView(R.id.ok_tv)
    TextView okTv;

    public PromptDialog(Context context) {
        super(context, R.layout.dialog_prompt);
        // Window width is 85% of the screen width, truncated to an int: a 1080-pixel-wide screen
        // gives 918.
        setDialogWidth((int) (StatusBarUtils.getScreenWidth() * 0.85f));
        // Binding runs after the super constructor has set the layout, because the binder looks
        // the views up in the window; until then the fields are null.
        ButterKnife.bind(this);
    }

    /**
     * 设置标题
     */
    public PromptDialog setTitle(String title) {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(title);
        return this;
    }

    /**
     * 设置内容
     */
    public PromptDialog setContent(String content) {
        contentTv.setText(content);
        return this;
    }

    /**
     * Left button that only closes the dialog, with no caller callback.
     */
    public PromptDialog setNo(String text){
        noTv.setVisibility(View.VISIBLE);
        noTv.setText(text);
        noTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return this;
    }

    /**
     * 设置左侧按钮
     */
    public PromptDialog setNo(String text, final View.OnClickListener onClickListener) {
        noTv.setVisibility(View.VISIBLE);
        noTv.setText(text);
        noTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the button then just closes the dialog.
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
               // Dismiss runs after the caller's listener, so the listener runs while the dialog
               // is still open.
               dismiss();
            }
        });
        return this;
    }

    /**
     * 设置右侧按钮
     */
    public PromptDialog setOk(String text, final View.OnClickListener onClickListener) {
        // Calling a button setter again replaces the earlier handler, because a view keeps only
        // one click listener.
        okTv.setVisibility(View.VISIBLE);
        okTv.setText(text);
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
                dismiss();
            }
        });
        return this;
    }

}
