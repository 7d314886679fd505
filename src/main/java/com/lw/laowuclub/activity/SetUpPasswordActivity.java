/*
 * Collects a six-character payment password twice from an on-screen keypad and, when both entries
 * match, hands it to PayPasswordDialog. initView builds six dot slots in addLin whose view ids are
 * 0 to 5. The keypad handler fills the slot at inputCount and stores each key in that slot's tag.
 * After six keys the tags are joined; the first full entry goes into firstPassword and the second
 * is compared with it. clearInput resets the slots between rounds.
 */
package com.lw.laowuclub.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.adapter.PasswordKeypadAdapter;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.dialog.PayPasswordDialog;
import com.lw.laowuclub.dialog.ConfirmDialog;
import com.lw.laowuclub.utils.ToastUtil;
import com.lw.laowuclub.utils.WindowManagerUtil;

/**
 * 设置支付密码
 */
public class SetUpPasswordActivity extends BaseActivity {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    private int passwordType;//密码类型:0:设置,1:修改密码
    @Bind(R.id.add_lin)
    LinearLayout addLin;
    @Bind(R.id.grid_view)
    GridView gridView;
    @Bind(R.id.des_tv)
    TextView desTv;
    /**
     * Number of filled slots, 0 to 6; it is also the id of the next slot to fill, since slot ids
     * run 0 to 5.
     */
    private int inputCount;
    private PasswordKeypadAdapter adapter;
    private String firstPassword;//第一次输入的密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_up_password);
        WindowManagerUtil.setViewPaddingTop(R.id.all_title_linear,this);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Defaults to 0 when the intent carries no type extra; any value other than 1 shows the
        // set title.
        passwordType = getIntent().getIntExtra("type", 0);
        if (passwordType == 1) {
            allTitleNameTv.setText("修改支付密码");
        }else{
            allTitleNameTv.setText("设置支付密码");
        }
        for (int i = 0; i < 6; i++) {
            RelativeLayout relativeLayout = new RelativeLayout(this);
            // Each slot is a square one seventh of MyData.width on each side; for example, 1080 /
            // 7 gives 154 in integer division.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(MyData.width / 7, MyData.width / 7);
            relativeLayout.setLayoutParams(params);
            //圆点
            ImageView imageView = new ImageView(this);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageView.setLayoutParams(params1);
            // The dot's id equals its slot index, which is how the click handler and clearInput
            // reach slot i through addLin.findViewById(i).
            imageView.setId(i);
            relativeLayout.addView(imageView);

            addLin.addView(relativeLayout);
            if (i != 5) {
                View view = new View(this);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
                view.setLayoutParams(params2);
                view.setBackgroundResource(R.color.colorLine);
                addLin.addView(view);
            }
        }
        adapter = new PasswordKeypadAdapter(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Positions 0 to 10 are handled as keys, and position 11 or higher as delete.
                if (position < 11) {
                    ImageView imageView = (ImageView) addLin.findViewById(inputCount);
                    String item = adapter.getItem(position).toString();
                    // The count advances only when a slot with id inputCount exists and the key
                    // text is non-empty, so a blank key leaves the entry unchanged.
                    if (imageView != null && !TextUtils.isEmpty(item)) {
                        imageView.setImageResource(R.drawable.password_oval_black);
                        imageView.setTag(item);
                        inputCount++;
                    }

                    // Reaching six joins the slot tags in slot order; for example, taps 1, 2, 3,
                    // 4, 5, 6 give "123456".
                    if (inputCount == 6) {
                        //已输完密码
                        String input = "";
                        for (int i = 0; i <6; i++) {
                            input += addLin.findViewById(i).getTag().toString();
                        }
                        // An empty firstPassword marks the first round: the entry is kept, the
                        // prompt changes, and the slots are cleared for the confirming entry.
                        if (TextUtils.isEmpty(firstPassword)) {
                            firstPassword = input;
                            desTv.setText("请再次输入支付密码");
                            clearInput();
                        } else {
                            // On a mismatch only the second entry is cleared and firstPassword is
                            // kept, so the user retypes just the confirmation.
                            if (!firstPassword.equals(input)) {
                                clearInput();
                                ToastUtil.makeToast(SetUpPasswordActivity.this,"密码不一致,请重新输入");
                            }else{
                                PayPasswordDialog dialog = new PayPasswordDialog(SetUpPasswordActivity.this, input);
                                dialog.show();
                            }
                        }
                    }
                } else {
                    // Delete steps the counter back first, because inputCount points at the next
                    // empty slot; the last filled slot then loses its dot and tag. At 0, delete
                    // does nothing.
                    if (inputCount > 0) {
                        inputCount--;
                        ImageView imageView = (ImageView) addLin.findViewById(inputCount);
                        if (imageView != null) {
                            imageView.setImageDrawable(null);
                            imageView.setTag("");
                        }
                    }
                }
            }
        });
    }

    /**
     * Sets the counter to 0 and empties all six dots and tags, so the next entry starts at slot 0.
     */
    private void clearInput(){
        inputCount = 0;
        for (int i = 0; i <6; i++) {
            ImageView imageView = (ImageView) addLin.findViewById(i);
            if (imageView != null) {
                imageView.setImageDrawable(null);
                imageView.setTag("");
            }
        }
    }


    @OnClick(R.id.all_title_name_tv)
    public void titleClick() {
        // Type 0 asks for confirmation before closing; any other type closes at once.
        if (passwordType == 0) {
            //放弃设置支付密码
            ConfirmDialog dialog = new ConfirmDialog(this).setTitleText("温馨提示")
                    .setMessageText("确定放弃设置支付密码？").setCancelText("取消").setConfirmButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
            dialog.show();
        } else {
            finish();
        }
    }
}
