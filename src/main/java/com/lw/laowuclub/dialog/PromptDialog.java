package com.lw.laowuclub.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lw.laowuclub.R;
import com.lw.laowuclub.data.MyData;

public class PromptDialog extends BaseDialog {
    private View v1, v2;

    public PromptDialog(Context context) {
        super(context, R.layout.dialog_prompt);
        setDialogWidth(MyData.width);
        v1 = this.findViewById(R.id.view1);
        v2 = this.findViewById(R.id.view2);
        v1.setVisibility(View.GONE);
        v2.setVisibility(View.GONE);
    }

    public PromptDialog setTitle(String name) {
        TextView tv = (TextView) findViewById(R.id.title_tv);
        tv.setVisibility(View.VISIBLE);
        v1.setVisibility(View.VISIBLE);
        tv.setText(name);
        return this;
    }

    public PromptDialog setContent(String name) {
        TextView tv = (TextView) findViewById(R.id.content_tv);
        tv.setText(name);
        return this;
    }

    public PromptDialog setNo(String name) {
        TextView tv = (TextView) findViewById(R.id.no_tv);
        tv.setVisibility(View.VISIBLE);
        tv.setText(name);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        v2.setVisibility(View.VISIBLE);
        return this;
    }
    public PromptDialog setNo(String name,View.OnClickListener listener) {
        TextView tv = (TextView) findViewById(R.id.no_tv);
        tv.setVisibility(View.VISIBLE);
        tv.setText(name);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
                dismiss();
            }
        });
        v2.setVisibility(View.VISIBLE);
        return this;
    }

    public PromptDialog setOk(String name,View.OnClickListener listener) {
        TextView tv = (TextView) findViewById(R.id.ok_tv);
        tv.setText(name);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
                dismiss();
            }
        });
        return this;
    }
}
