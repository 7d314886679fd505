/*
 * Lets the user edit a free-text "other requirements" entry. The caller passes the current text as
 * "str" and the user edits it. Tapping the "done" view on the right of the title returns the text
 * as "content" with RESULT_OK and closes the screen. An empty entry shows a toast and keeps the
 * screen open.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.utils.DensityUtil;
import com.lw.laowuclub.utils.SpannableStringUtil;
import com.lw.laowuclub.utils.ToastUtil;

public class OtherContentActivity extends BaseActivity {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.all_title_right_tv)
    TextView allTitleRightTv;
    @Bind(R.id.des_tv)
    TextView desTv;
    @Bind(R.id.content_edit)
    EditText contentEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        isFlags = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_content);
        ButterKnife.bind(this);
        initContent();

    }

    private void initContent() {
        setLeftVisible(this);
        allTitleNameTv.setText("其他要求");
        allTitleRightTv.setText("完成");
        // A missing "str" extra yields null, which the EditText shows as empty text.
        String str = getIntent().getStringExtra("str");
        contentEdit.setText(str);
        // The description string is shown with an icon drawable spanned in, sized from 10 sp
        // converted to pixels for this device.
        desTv.setText(SpannableStringUtil.setImageSpan(this, getString(R.string.string_other_content_des), R.drawable.icon_hiring_prompt, DensityUtil.sp2px(this, 10)));

    }

    @OnClick(R.id.all_title_right_tv)
    public void rightClick() {
        String content = contentEdit.getText().toString();
        // isEmpty only checks for null or zero length, so whitespace-only input such as "  "
        // (length 2) is accepted and returned.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.makeToast(this, "请输入其他要求");
        } else {
            Intent intent = new Intent();
            intent.putExtra("content", content);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
