/*
 * Shows the state of three certifications (personal, company and intermediary) and sends each row
 * tap to the screen for that state. onResume fires the three status requests. Each callback stores
 * a numeric status plus the names, ids and review result that the next screens need. The row
 * handlers read those fields, so they act only after the matching callback has succeeded. Red dots
 * come from three stored flags and are cleared once the user opens the row. The company and
 * intermediary rows first require MyData.isAuthentication; otherwise they offer to start personal
 * certification.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient2;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.CertificateData;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.dialog.ConfirmDialogBuilder;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.MobclickAgentUtil;
import com.lw.laowuclub.utils.SharedPreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticationActivity extends BaseActivity {
    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.gr_state)
    TextView grState;
    @Bind(R.id.qy_state)
    TextView qyState;
    @Bind(R.id.zj_state)
    TextView zjState;
    @Bind(R.id.red_view1)
    View redView1;
    @Bind(R.id.red_view2)
    View redView2;
    @Bind(R.id.red_view3)
    View redView3;

    private CertificateData certificate;
    /**
     * -3 means no status has loaded yet, and each row handler ignores taps while its status still
     * holds it. The handlers branch on -2, -1, 0 and 1; any other loaded value opens nothing but
     * still clears the red dot.
     */
    private int qyStatus = -3;
    private int zjStatus = -3;
    private int grStatus = -3;

    //动态保存数据
    private String realName;
    private String idCard;
    private String companyName;
    private String zjCompanyName;
    private String companyId;
    private String zjCompanyId;

    /**
     * Review results for the rejected screens, read from handle_result.
     */
    private String grHandleResult;
    private String companyHandleResult;
    private String zjHandleResult;

    /**
     * Tied only to the company request: loadQyStatus shows it and its callback dismisses it.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        setLeftVisible(this);
        allTitleNameTv.setText("资质认证");
        loadingDialog = new LoadingDialog(this);
        // Each flag defaults to true when it was never stored, so only a stored false shows the
        // row's red dot.
        boolean is_check_my_person = (boolean) SharedPreferencesUtils.getParam(this, "is_check_my_person", true);
        boolean is_check_my_company = (boolean) SharedPreferencesUtils.getParam(this, "is_check_my_company", true);
        boolean is_check_my_zhongjie = (boolean) SharedPreferencesUtils.getParam(this, "is_check_my_zhongjie", true);

        if (!is_check_my_person)
            redView1.setVisibility(View.VISIBLE);

        if (!is_check_my_company)
            redView2.setVisibility(View.VISIBLE);

        if (!is_check_my_zhongjie)
            redView3.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.all_title_name_tv)
    public void titleClick() {
        // Tapping the title closes the screen and returns to the previous one.
        finish();
    }

    @OnClick(R.id.gr_lin)
    public void grClick() {
        // Taps before loadGrStatus succeeds are ignored, and the dot stays.
        if (grStatus != -3) {
            MobclickAgentUtil.setMobclickAgent(this, "d_1019");
            // For example, a loaded status of -1 opens the rejected screen with realName, idCard
            // and grHandleResult as extras.
            if (grStatus == -2) {
                //跳转到个人认证页面
                startActivity(new Intent(AuthenticationActivity.this, AuthenticationGrActivity.class));
            } else if (grStatus == -1) {
                //跳转到不通过页面
                startActivity(new Intent(AuthenticationActivity.this, AuthenticationGrNo2Activity.class)
                        .putExtra("name", realName)
                        .putExtra("id", idCard)
                        .putExtra("handle_result", grHandleResult));
            } else if (grStatus == 0) {
                //跳转到审核中的页面
                startActivity(new Intent(AuthenticationActivity.this, AuthenticationGrShz2Activity.class)
                        .putExtra("name", realName)
                        .putExtra("id", idCard));
            } else if (grStatus == 1) {
                //跳转到已经认证的数据的界面
                startActivity(new Intent(AuthenticationActivity.this, AuthenticationGrDataActivity.class));
            }
            // Opening any state of the row marks it as seen, so initView leaves the dot hidden on
            // later visits.
            SharedPreferencesUtils.setParam(AuthenticationActivity.this, "is_check_my_person", true);
            redView1.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.qy_lin)
    public void qyClick() {
        // MyData.isAuthentication is checked before qyStatus, so without personal certification
        // the dialog shows even when the company status has loaded.
        if (!MyData.isAuthentication) {
            //还未进行个人的认证操作
            new ConfirmDialogBuilder(AuthenticationActivity.this).setCancelable(false).setCanceledOnTouchOutside(false)
                    .setTitle("实名认证").setMessage("完成派遣资质认证之前，请先进行实名认证")
                    .setNegativeButton("取消").setPositiveButton("去认证", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //进行实名认证
                    startActivity(new Intent(AuthenticationActivity.this, AuthenticationGrActivity.class));
                }
            }).show();
        } else {
            if (qyStatus != -3) {
                MobclickAgentUtil.setMobclickAgent(this, "d_1020");
                if (qyStatus == -2) {
                    //跳转到企业界面
                    startActivity(new Intent(AuthenticationActivity.this, AuthenticationQyActivity.class));
                } else if (qyStatus == -1) {
                    //跳转到不通过的界面
                    startActivity(new Intent(AuthenticationActivity.this, AuthenticationQyNoActivity.class)
                            .putExtra("company_name", companyName)
                            .putExtra("handle_result", companyHandleResult));
                } else if (qyStatus == 0) {
                    //跳转到审核中的界面
                    startActivity(new Intent(AuthenticationActivity.this, AuthenticationQyShzActivity.class)
                            .putExtra("company_name", companyName));
                } else if (qyStatus == 1) {
                    //跳转到已经认证的界面
                    startActivity(new Intent(AuthenticationActivity.this, AuthenticationQyOkActivity.class)
                            .putExtra("company_name", companyName)
                            .putExtra("companyid", companyId));
                }

                // As in grClick, the flag and the dot are cleared for any loaded status, whichever
                // screen was opened.
                SharedPreferencesUtils.setParam(AuthenticationActivity.this, "is_check_my_company", true);
                redView2.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.zj_lin)
    public void zjClick() {
        // Same gate as qyClick: without personal certification the dialog shows whatever zjStatus
        // holds.
        if (!MyData.isAuthentication) {
            //还未进行个人的认证操作
            new ConfirmDialogBuilder(AuthenticationActivity.this).setCancelable(false).setCanceledOnTouchOutside(false)
                    .setTitle("实名认证").setMessage("完成中介资质认证之前，请先进行实名认证")
                    .setNegativeButton("取消").setPositiveButton("去认证", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //进行实名认证
                    startActivity(new Intent(AuthenticationActivity.this, AuthenticationGrActivity.class));
                }
            }).show();
        } else {
            // Same status routing as qyClick. It reuses the company screens and adds an extra type
            // of 1 to mark the intermediary case.
            if (zjStatus != -3) {
                if (zjStatus == -2) {
                    //跳转到中介的认证界面
                    startActivity(new Intent(AuthenticationActivity.this, AuthenticationZjActivity.class));
                } else if (zjStatus == -1) {
                    //跳转到拒绝的界面，
                    startActivity(new Intent(AuthenticationActivity.this, AuthenticationQyNoActivity.class)
                            .putExtra("company_name", zjCompanyName)
                            .putExtra("handle_result", zjHandleResult)
                            .putExtra("type", 1));
                } else if (zjStatus == 0) {
                    //跳转到审核中的界面
                    startActivity(new Intent(AuthenticationActivity.this, AuthenticationQyShzActivity.class)
                            .putExtra("company_name", zjCompanyName)
                            .putExtra("type", 1));
                } else if (zjStatus == 1) {
                    //跳转到已经认证之后的界面
                    startActivity(new Intent(AuthenticationActivity.this, AuthenticationQyOkActivity.class)
                            .putExtra("company_name", zjCompanyName)
                            .putExtra("companyid", zjCompanyId)
                            .putExtra("type", 1));
                }
                SharedPreferencesUtils.setParam(AuthenticationActivity.this, "is_check_my_zhongjie", true);
                redView3.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the statuses are fetched again after the user
        // comes back from the pages opened here.
        loadGrStatus();
        loadZjStatus();
        loadQyStatus();
    }

    private void loadQyStatus() {
        // Shown before the request and dismissed first in its callback whatever the code, so the
        // dialog tracks only the company request even though onResume starts three.
        loadingDialog.show();
        ApiClient2.getInstance(AuthenticationActivity.this).getQyStatus(new ResultCallback() {
            @Override
            public void getResult(String result, int errorCode) {
                loadingDialog.dismiss();
                if (errorCode == 200) {
                    try {
                        // A missing field throws JSONException after the earlier fields were
                        // assigned. For example, a response without handle_result leaves qyStatus
                        // and companyName updated but companyId and the label untouched.
                        JSONObject object = new JSONObject(result).getJSONObject("data");
                        qyStatus = object.getInt("status");
                        companyName = object.getString("company_name");
                        companyHandleResult = object.getString("handle_result");
                        // companyid is optional, and when it is absent the previous companyId is
                        // kept.
                        if (object.has("companyid")) {
                            companyId = object.getString("companyid");
                        }
                        // Only status 1 changes the label; other statuses leave its current text
                        // and color.
                        if (qyStatus == 1) {
                            qyState.setText("已认证");
                            qyState.setTextColor(getResources().getColor(R.color.colorRed));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Other codes go to the shared error handler and leave the stored status as it
                    // was.
                    ApiErrorHandler.showError(AuthenticationActivity.this, result);
                }
            }
        });
    }

    /**
     * Same parsing as loadQyStatus for the intermediary fields, but without the loading dialog.
     */
    private void loadZjStatus() {
        ApiClient2.getInstance(AuthenticationActivity.this).getZjStatus(new ResultCallback() {
            @Override
            public void getResult(String result, int errorCode) {
                if (errorCode == 200) {
                    try {
                        JSONObject object = new JSONObject(result).getJSONObject("data");
                        zjStatus = object.getInt("status");
                        zjCompanyName = object.getString("company_name");
                        zjHandleResult = object.getString("handle_result");
                        if (object.has("companyid")) {
                            zjCompanyId = object.getString("companyid");
                        }
                        if (zjStatus == 1) {
                            zjState.setText("已认证");
                            zjState.setTextColor(getResources().getColor(R.color.colorRed));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ApiErrorHandler.showError(AuthenticationActivity.this, result);
                }
            }
        });
    }

    /**
     * Reads realname and idcard instead of company fields. Unlike the other two loads, it ignores
     * non-200 responses without any message.
     */
    private void loadGrStatus() {
        ApiClient2.getInstance(AuthenticationActivity.this).getGrStatus(new ResultCallback() {
            @Override
            public void getResult(String result, int errorCode) {
                if (errorCode == 200) {
                    try {
                        JSONObject object = new JSONObject(result).getJSONObject("data");
                        // If status itself is missing or not an int, grStatus keeps its last value
                        // (-3 on a first visit), so grClick keeps ignoring taps.
                        grStatus = object.getInt("status");
                        realName = object.getString("realname");
                        idCard = object.getString("idcard");
                        grHandleResult = object.getString("handle_result");
                        if (grStatus == 1) {
                            //已认证
                            grState.setText("已认证");
                            grState.setTextColor(getResources().getColor(R.color.colorRed));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
