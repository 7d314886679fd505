/*
 * Edits a free-text "other requirements" value and hands it back to the calling screen. The
 * starting text comes from the intent extra "str". Pressing "完成" returns the text as the extra
 * "content" with RESULT_OK, or, if it is empty, shows the field's hint as a toast and keeps the
 * screen open.
 */
package com.lw.laowuclub.ui.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.utils.ToastUtils;

/**
 * com.lw.laowuclub.ui.activity.home:
 *
 * @Description: 其他要求
 */
public class OtherClaimActivity extends BaseActivity {

    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.title_layout_tv_right)
    TextView titleLayoutTvRight;
    @BindView(R.id.edit_text)
    EditText editText;

    private String str;

    @Override
    protected void initVariables() {
        str = getIntent().getStringExtra("str");
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_other_claim;
    }

    @Override
    protected void initViews() {
        setLeftBackClick(titleLayoutLeftImg);
        titleLayoutTv.setText("其他要求");
        titleLayoutTvRight.setVisibility(View.VISIBLE);
        titleLayoutTvRight.setText("完成");
        // Prefill only when there is text; setSelection moves the cursor to the end, for example
        // to position 5 for a five-character string.
        if (!TextUtils.isEmpty(str)) {
            editText.setText(str);
            editText.setSelection(str.length());
        }
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.title_layout_tv_right)
    public void rightClick() {
        String data = editText.getText().toString();
        if (TextUtils.isEmpty(data)){
            // The field's hint doubles as the prompt, so the layout's hint text is what the user
            // sees when nothing was entered.
            ToastUtils.show(editText.getHint().toString());
        }else {
            Intent intent = new Intent();
            intent.putExtra("content", data);
            // Only this path sets a result; leaving by the back button returns the default
            // RESULT_CANCELED with no "content".
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
