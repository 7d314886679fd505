/*
 * Drives an agreement form between a "need" user and a "supply" user, either creating a new
 * agreement or showing a stored one that the current user can accept or change. The intent extra
 * "type" picks the mode in initData: 1 starts editable and sends through submitNewAgreement, 0
 * loads the stored agreement read-only through loadAgreementDetails. For type 0, okClick then goes
 * to confirmAgreement or editAgreement depending on the ok button's label. Dropdown, date and
 * address dialogs report choices back through three Handler fields. leftImg's visibility acts as
 * the flag that lets those dialogs open. Successful submit, edit and confirm calls hand id and
 * serial number back to the caller with setResult and finish.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.api.FriendApi;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.AgreementDetailsData;
import com.lw.laowuclub.data.AgreementPersonData;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.dialog.AddressDialog;
import com.lw.laowuclub.dialog.ConfirmDialog;
import com.lw.laowuclub.dialog.DateDialog;
import com.lw.laowuclub.dialog.DropdownDialog;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.ToastUtil;
import com.lw.laowuclub.utils.WindowManagerUtil;
import com.lw.laowuclub.view.CircularImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements TextWatcher only for peopleNumberEdit, so the two total fields follow the people
 * count. The before and on callbacks are left empty.
 */
public class AgreementActivity extends BaseActivity implements TextWatcher{
    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.people_number_edit)
    EditText peopleNumberEdit;
    @Bind(R.id.time_edit)
    EditText timeEdit;
    @Bind(R.id.gr_money_tv)
    TextView grMoneyTv;//供人付金
    @Bind(R.id.zr_money_tv)
    TextView zrMoneyTv;//需人付金
    @Bind(R.id.gr_money_tv1)
    TextView grMoneyTv1;//供人付金总额
    @Bind(R.id.zr_money_tv1)
    TextView zrMoneyTv1;//需人付金总额
    @Bind(R.id.man_proportion_edit)
    EditText manProportionEdit;
    @Bind(R.id.woman_proportion_edit)
    EditText womanProportionEdit;
    @Bind(R.id.left_age_edit)
    EditText leftAgeEdit;
    @Bind(R.id.right_age_edit)
    EditText rightAgeEdit;
    @Bind(R.id.date_tv)
    TextView dateTv;
    @Bind(R.id.address_tv)
    TextView addressTv;
    @Bind(R.id.percent_tv)
    TextView percentTv;
    @Bind(R.id.hourly_wage_edit)
    EditText hourlyWageEdit;
    @Bind(R.id.hourly_profit_edit)
    EditText hourlyProfitEdit;
    @Bind(R.id.enterprise_name_edit)
    EditText enterpriseNameEdit;
    @Bind(R.id.laowu_agreement_tv)
    TextView laowuAgreementTv;
    @Bind(R.id.edit_tv)
    TextView editTv;
    @Bind(R.id.ok_tv)
    TextView okTv;
    @Bind(R.id.img_left)
    ImageView leftImg;
    @Bind(R.id.img_right)
    ImageView rightImg;
    @Bind(R.id.need_img)
    CircularImage needImg;
    @Bind(R.id.need_name_tv)
    TextView needNameTv;
    @Bind(R.id.need_rz_tv)
    TextView needRzTv;
    @Bind(R.id.supply_img)
    CircularImage supplyImg;
    @Bind(R.id.supply_name_tv)
    TextView supplyNameTv;
    @Bind(R.id.supply_rz_tv)
    TextView supplyRzTv;
    @Bind(R.id.need_supply_lin)
    LinearLayout needSupplyLin;
    @Bind(R.id.wage_tv)
    TextView wageTv;
    @Bind(R.id.profit_tv)
    TextView profitTv;

    /**
     * Kept in step with the text of percentTv. The arrow buttons move it by 5, and
     * loadAgreementDetails replaces it with the stored value.
     */
    private int entryPercent=80;//入园百分比
    private Gson gson;
    /**
     * 1 means a new agreement and 0 means an existing one. A missing extra reads as 0 because that
     * is the default passed to getIntExtra.
     */
    private int agreementType;
    /**
     * Both lists stay null until loadPersonLists succeeds. The two money dropdowns check for null
     * and do nothing before then.
     */
    private List<String> supplyList;
    private List<String> needList;
    private LoadingDialog loadingDialog;
    /**
     * The two user ids are filled only in type 1, where submitNewAgreement sends them.
     */
    private String needUserId;
    private String supplyUserId;
    /**
     * agreementId and serialNumber are filled only in type 0. They are used for the detail, edit
     * and confirm calls and echoed back in the result intents.
     */
    private String agreementId;
    private String serialNumber;
    /**
     * Built in okClick just before any server call. submitNewAgreement and editAgreement read it;
     * confirmAgreement does not.
     */
    private String agreementJson;
    private List<String> wageUnits;
    private List<String> profitUnits;
    /**
     * Null until loadAgreementDetails succeeds. needClick and supplyClick check it so they do
     * nothing earlier.
     */
    private AgreementDetailsData detailsData;


    /**
     * ButterKnife.bind must come after setContentView and before initData, because initData
     * immediately uses the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        WindowManagerUtil.setViewPaddingTop(findViewById(R.id.all_title_linear), this);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Sets up shared state and the unit lists, then branches on agreementType. Person lists are
     * fetched last, whatever the mode.
     */
    private void initData() {
        loadingDialog=new LoadingDialog(this);
        allTitleNameTv.setText("协议");
        agreementType = getIntent().getIntExtra("type", 0);
        gson=new Gson();
        // Attached before the type 0 details load on purpose. The setText on peopleNumberEdit in
        // that callback then fires afterTextChanged and fills the totals.
        peopleNumberEdit.addTextChangedListener(this);
        wageUnits=new ArrayList<>();
        profitUnits=new ArrayList<>();
        wageUnits.add("元/小时");
        wageUnits.add("元/月");
        profitUnits.add("元/小时/人");
        profitUnits.add("元/月/人");
        // New agreement: the form keeps its layout-default editable state and only the ok button
        // needs revealing.
        if (agreementType==1){
            needUserId=getIntent().getStringExtra("need_user");
            supplyUserId=getIntent().getStringExtra("supply_user");
            okTv.setVisibility(View.VISIBLE);
        }else if (agreementType==0){
            agreementId=getIntent().getStringExtra("id");
            serialNumber=getIntent().getStringExtra("serial_number");
            loadingDialog.show();
            // This exact label is what okClick compares against to choose confirming over editing.
            okTv.setText("同意");
            needSupplyLin.setVisibility(View.VISIBLE);
            setReadOnlyMode();
            loadAgreementDetails();
        }
        loadPersonLists();
    }
//  1.供人金额下拉列表
//  2.需人金额下拉列表
//  3.小时工资下拉列表
//  4.小时利润下拉框
    @OnClick(R.id.all_title_name_tv)
    public void titleClick(){
       finish();
    }
    /**
     * Opens only in editable mode and once the supply list has arrived. The 1 passed here matches
     * the branch in moneyHandler that fills grMoneyTv and its total.
     */
    @OnClick(R.id.gr_money_tv)
    public void grMoneyClick(){
        if (leftImg.getVisibility()==View.VISIBLE&&supplyList!=null){
            new DropdownDialog(this,grMoneyTv.getWidth(),moneyHandler,supplyList,1).showAt(grMoneyTv);
        }
    }
    @OnClick(R.id.zr_money_tv)
    public void zrMoneyClick(){
        if (leftImg.getVisibility()==View.VISIBLE&&needList!=null){
            new DropdownDialog(this,zrMoneyTv.getWidth(),moneyHandler,needList,2).showAt(zrMoneyTv);
        }
    }
    /**
     * The unit lists are fixed in initData, so only the editable check is needed. Code 3 selects
     * the wage-unit branch of moneyHandler.
     */
    @OnClick(R.id.wage_tv)
    public void wageClick(){
        if (leftImg.getVisibility()==View.VISIBLE){
            new DropdownDialog(this,wageTv.getWidth(),moneyHandler,wageUnits,3).showAt(wageTv);
        }
    }
    @OnClick(R.id.profit_tv)
    public void profitClick(){
        if (leftImg.getVisibility()==View.VISIBLE){
            new DropdownDialog(this,profitTv.getWidth(),moneyHandler,profitUnits,4).showAt(profitTv);
        }
    }
//  1.日期
//  2.地址
    @OnClick(R.id.date_tv)
    public void dateClick(){
        if (leftImg.getVisibility()==View.VISIBLE){
            new DateDialog(this,dateHandler).show();
        }
    }
    @OnClick(R.id.address_tv)
    public void addressClick(){
        if (leftImg.getVisibility()==View.VISIBLE){
            new AddressDialog(this,addressHandler).show();
        }
    }
    //入园百分比增减按钮
    @OnClick(R.id.img_left)
    public void leftImgClick(){
        if (entryPercent>5){
            percentTv.setText((entryPercent-5)+"%");
            entryPercent-=5;
        }
    }
    @OnClick(R.id.img_right)
    public void rightImgClick(){
        if (entryPercent<100){
            percentTv.setText((entryPercent+5)+"%");
            entryPercent+=5;
        }
    }
    @OnClick(R.id.edit_tv)
    public void editClick(){
        new ConfirmDialog(this).setTitle("温馨提示").setMessage("确认修改此协议？")
                .setNegativeText("取消").setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTv.setVisibility(View.GONE);
                okTv.setText("同意发送");
                setEditableMode();
            }
        }).show();
    }

    //确定按钮点击事件（提交协议或者修改协议）
    @OnClick(R.id.ok_tv)
    public void okClick(){
        if (isFieldEmpty(enterpriseNameEdit)||
            isFieldEmpty(peopleNumberEdit)||
            isFieldEmpty(timeEdit)||
            isFieldEmpty(leftAgeEdit)||
            isFieldEmpty(rightAgeEdit) ||
            TextUtils.isEmpty(dateTv.getText().toString()) ||
            TextUtils.isEmpty(addressTv.getText().toString())||
            isFieldEmpty(hourlyWageEdit) ||
            isFieldEmpty(hourlyProfitEdit)||
            TextUtils.isEmpty(grMoneyTv.getText().toString()) ||
            TextUtils.isEmpty(zrMoneyTv.getText().toString())){
            ToastUtil.makeToast(this, "请将协议每一项填写完整");
        }else {
            // The dialog cannot be dismissed by back or an outside tap. Only the positive button
            // moves forward, and only after its agreement checkbox state reports true.
            final ConfirmDialog dialog = new ConfirmDialog(this).setTitle("协议必看").setCancelable(false).build()
                    .setMessage(getResources().getString(R.string.agreement_str5))
                    .setNegativeText("取消");
            dialog.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!dialog.isAgreed()) {
                        ToastUtil.makeToast(AgreementActivity.this, "需点击同意");
                    } else {
                        dialog.dismiss();
                        loadingDialog.show();
                        // Keys here are what the server receives. Values are the raw texts of the
                        // form, so numbers travel as strings.
                        Map<String, String> map = new HashMap<>();
                        map.put("total_num", getEditText(peopleNumberEdit));
                        map.put("total_days", getEditText(timeEdit));
                        map.put("deposit_supply", grMoneyTv.getText().toString());
                        map.put("deposit_need", zrMoneyTv.getText().toString());
                        // Blank gender proportions are left out of the map rather than sent as
                        // empty strings.
                        if (!isFieldEmpty(manProportionEdit)) {
                            map.put("male_proportion", getEditText(manProportionEdit));
                        }
                        if (!isFieldEmpty(womanProportionEdit)) {
                            map.put("female_proportion", getEditText(womanProportionEdit));
                        }
                        map.put("age_from", getEditText(leftAgeEdit));
                        map.put("age_to", getEditText(rightAgeEdit));
                        map.put("arrive_date", dateTv.getText().toString());
                        map.put("arrive_place", addressTv.getText().toString());
                        // Sent with the percent sign as shown, for example "80%".
                        // loadAgreementDetails strips that last character when reading it back.
                        map.put("entry_proportion", percentTv.getText().toString());
                        map.put("salary", getEditText(hourlyWageEdit));
                        map.put("salary_unit", wageTv.getText().toString());
                        map.put("profit", getEditText(hourlyProfitEdit));
                        map.put("profit_unit", profitTv.getText().toString());
                        map.put("intended_company", getEditText(enterpriseNameEdit));
                        agreementJson = gson.toJson(map);
                        if (agreementType == 1) {//提交新的协议
                            submitNewAgreement();
                        } else if (agreementType == 0) {//修改协议（同意或者发送编辑）
                            // The branch is chosen by label text. "同意" confirms the stored
                            // agreement; any other label, such as the one editClick sets, sends
                            // the edited content.
                            if (okTv.getText().toString().equals("同意")){//同意
                                confirmAgreement();
                            }else {//编辑
                                editAgreement();
                            }
                        }
                    }
                }
            }).show();
        }
    }

    private boolean isFieldEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }
    private String getEditText(EditText editText) {
        return editText.getText().toString();
    }

    @OnClick(R.id.laowu_agreement_tv)
    public void laowuAgreementClick(){
        // Opens a fixed web page in WebActivity, passed through the "url" extra.
        startActivity(new Intent(this,WebActivity.class).putExtra("url", "http://www.service-host.example/weibo/protocol/index/code/trade"));
    }
    @OnClick(R.id.need_relative)
    public void needClick(){
        if (detailsData!=null){
            // Opens the profile screen for the need party's uid. supplyClick does the same for the
            // supply party.
            startActivity(new Intent(this,DataActivity.class).putExtra("to_uid",detailsData.getNeed_user().getUid()));
        }
    }
    @OnClick(R.id.supply_relative)
    public void supplyClick(){
        if (detailsData!=null){
            startActivity(new Intent(this,DataActivity.class).putExtra("to_uid",detailsData.getSupply_user().getUid()));
        }
    }

    /**
     * Removes the background and focus from every input and hides the dropdown arrows. Hiding
     * leftImg and rightImg also stops all dropdown, date and address dialogs from opening.
     */
    private void setReadOnlyMode() {
        disableEditing(peopleNumberEdit);
        disableEditing(timeEdit);
        disableEditing(grMoneyTv);
        disableEditing(zrMoneyTv);
        setDropdownIndicator(grMoneyTv, false);
        setDropdownIndicator(zrMoneyTv, false);
        disableEditing(wageTv);
        disableEditing(profitTv);
        setDropdownIndicator(wageTv, false);
        setDropdownIndicator(profitTv, false);
        disableEditing(manProportionEdit);
        disableEditing(womanProportionEdit);
        disableEditing(leftAgeEdit);
        disableEditing(rightAgeEdit);
        disableEditing(dateTv);
        disableEditing(addressTv);
        disableEditing(percentTv);
        disableEditing(hourlyWageEdit);
        disableEditing(hourlyProfitEdit);
        disableEditing(enterpriseNameEdit);
        disableEditing(laowuAgreementTv);
        leftImg.setVisibility(View.GONE);
        rightImg.setVisibility(View.GONE);
    }
    /**
     * Reverses setReadOnlyMode for the form fields. dateTv and addressTv get the underline
     * background through enableTextEditing, and laowuAgreementTv is left as setReadOnlyMode set
     * it.
     */
    private void setEditableMode() {
        enableEditing(peopleNumberEdit);
        enableEditing(timeEdit);
        enableEditing(grMoneyTv);
        enableEditing(zrMoneyTv);
        setDropdownIndicator(grMoneyTv, true);
        setDropdownIndicator(zrMoneyTv, true);
        enableEditing(wageTv);
        enableEditing(profitTv);
        setDropdownIndicator(wageTv, true);
        setDropdownIndicator(profitTv, true);
        enableEditing(manProportionEdit);
        enableEditing(womanProportionEdit);
        enableEditing(leftAgeEdit);
        enableEditing(rightAgeEdit);
        enableTextEditing(dateTv);
        enableTextEditing(addressTv);
        enableEditing(percentTv);
        enableEditing(hourlyWageEdit);
        enableEditing(hourlyProfitEdit);
        enableEditing(enterpriseNameEdit);
        leftImg.setVisibility(View.VISIBLE);
        rightImg.setVisibility(View.VISIBLE);
    }
    private void disableEditing(View view) {
        // Resource id 0 clears the background entirely, which removes the underline that marks an
        // editable field.
        view.setBackgroundResource(0);
        view.setFocusable(false);
        view.setFocusableInTouchMode(false);
    }
    private void enableTextEditing(TextView textView) {
        textView.setBackgroundResource(R.drawable.bottom_line_bg);
        textView.setFocusable(true);
        textView.setFocusableInTouchMode(true);
    }
    /**
     * EditText is checked first because it is a subclass of TextView. In the other order every
     * EditText would get line_bg instead of bottom_line_bg.
     */
    private void enableEditing(View view) {
        if (view instanceof EditText) {
            view.setBackgroundResource(R.drawable.bottom_line_bg);
        } else if (view instanceof TextView) {
            view.setBackgroundResource(R.drawable.line_bg);
        }

        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
    }
    private void setDropdownIndicator(TextView view, boolean show) {
        if (show) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_bottom);
            // setCompoundDrawables draws using the drawable's current bounds. Without setting them
            // to the intrinsic size the arrow would not show.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            view.setCompoundDrawables(null, null, drawable, null);
        } else {
            view.setCompoundDrawables(null, null, null, null);
        }
    }

    //提交新的协议
    private void submitNewAgreement(){
        FriendApi.getInstance(this).submitAgreement(needUserId, supplyUserId, agreementJson, new ResultCallback() {
            @Override
            public void getResult(String result, int status) {
                loadingDialog.dismiss();
                // On 200 the new id and serial_number are read from the "data" object of the
                // response. If that parse fails, RESULT_OK is still returned, just without those
                // extras.
                if (status==200){
                    Intent intent=new Intent();
                    try {
                        JSONObject json= null;
                        json = new JSONObject(result).getJSONObject("data");
                        intent.putExtra("id",json.getString("id"));
                        intent.putExtra("serial_number",json.getString("serial_number"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    setResult(RESULT_OK,intent);
                    finish();
                }else {
                    ApiErrorHandler.handleError(AgreementActivity.this,result);
                }
            }
        });
    }
    /**
     * Runs without a loading dialog. A non-200 status is ignored, which leaves both lists null so
     * the money dropdowns never open.
     */
    private void loadPersonLists(){
        FriendApi.getInstance(this).fetchPersonList(new ResultCallback() {
            @Override
            public void getResult(String result, int status) {
                if (status==200){
                    AgreementPersonData data= GsonUtil.fromJSONData(gson,result,AgreementPersonData.class);
                    needList=data.getNeed();
                    supplyList=data.getSupply();
                }
            }
        });
    }
    private void editAgreement(){
        FriendApi.getInstance(this).updateAgreement(agreementId, agreementJson, new ResultCallback() {
            @Override
            public void getResult(String result, int status) {
                loadingDialog.dismiss();
                // Returns the existing id and serial number plus is_edit so the caller can tell an
                // edit from a confirm.
                if (status==200){
                    Intent intent=new Intent();
                    intent.putExtra("id",agreementId);
                    intent.putExtra("serial_number",serialNumber);
                    intent.putExtra("is_edit",true);
                    setResult(RESULT_OK,intent);
                    finish();
                }else {
                    ApiErrorHandler.handleError(AgreementActivity.this,result);
                }
            }
        });
    }
    /**
     * Sends only agreementId. The content the user just validated in okClick is not part of this
     * call.
     */
    private void confirmAgreement(){//同意协议
        FriendApi.getInstance(this).confirmAgreement(agreementId, new ResultCallback() {
            @Override
            public void getResult(String result, int status) {
                loadingDialog.dismiss();
                if (status==200){
                    Intent intent=new Intent();
                    intent.putExtra("id",agreementId);
                    intent.putExtra("serial_number",serialNumber);
                    // is_ok marks this result as a confirmation for the caller.
                    intent.putExtra("is_ok",true);
                    setResult(RESULT_OK,intent);
                    finish();
                }else {
                    ApiErrorHandler.handleError(AgreementActivity.this,result);
                }
            }
        });
    }
    /**
     * The dismiss covers both success and failure, closing the dialog shown in initData.
     */
    private void loadAgreementDetails() {
        FriendApi.getInstance(this).getAgreementDetail(agreementId, new ResultCallback() {
            @Override
            public void getResult(String result, int status) {
                loadingDialog.dismiss();
                if (status==200){
                    detailsData=GsonUtil.fromJSONData(gson,result,AgreementDetailsData.class);
                    AgreementDetailsData.AgreementContentData dddata=detailsData.getContent();

                    // Ok and edit appear only when the current user is the need party with need
                    // confirm "0" or the supply party with supply confirm "0". Otherwise both stay
                    // in their layout state.
                    if ((detailsData.getNeed_user().getUid().equals(MyData.uid)&&detailsData.getNeed_is_confirm().equals("0"))||
                            (detailsData.getSupply_user().getUid().equals(MyData.uid)&&detailsData.getSupply_is_confirm().equals("0"))){
                        okTv.setVisibility(View.VISIBLE);
                        editTv.setVisibility(View.VISIBLE);
                    }
                    Glide.with(AgreementActivity.this).load(detailsData.getNeed_user().getAvatar()).dontAnimate().into(needImg);
                    // Any status other than "0" shows the party's mobile number; status "0" shows
                    // the nickname.
                    if (!detailsData.getStatus().equals("0")){
                        needNameTv.setText(detailsData.getNeed_user().getMobile());
                    }else {
                        needNameTv.setText(detailsData.getNeed_user().getNickname());
                    }
                    // An empty rank hides the badge, while "company" and "person" show their
                    // labels. Any other rank leaves the badge's visibility as it was.
                    if (TextUtils.isEmpty(detailsData.getNeed_user().getRank())){
                        needRzTv.setVisibility(View.GONE);
                    }else {
                        if (detailsData.getNeed_user().getRank().equals("company")){
                            needRzTv.setVisibility(View.VISIBLE);
                            needRzTv.setText("企业认证");
                        }else if (detailsData.getNeed_user().getRank().equals("person")){
                            needRzTv.setVisibility(View.VISIBLE);
                            needRzTv.setText("个人认证");
                        }
                    }
                    Glide.with(AgreementActivity.this).load(detailsData.getSupply_user().getAvatar()).dontAnimate().into(supplyImg);
                    if (!detailsData.getStatus().equals("0")){
                        supplyNameTv.setText(detailsData.getSupply_user().getMobile());
                    }else {
                        supplyNameTv.setText(detailsData.getSupply_user().getNickname());
                    }
                    if (TextUtils.isEmpty(detailsData.getSupply_user().getRank())){
                        supplyRzTv.setVisibility(View.GONE);
                    }else {
                        if (detailsData.getSupply_user().getRank().equals("company")){
                            supplyRzTv.setVisibility(View.VISIBLE);
                            supplyRzTv.setText("企业认证");
                        }else if (detailsData.getSupply_user().getRank().equals("person")){
                            supplyRzTv.setVisibility(View.VISIBLE);
                            supplyRzTv.setText("个人认证");
                        }
                    }

                    // Deposits are filled before peopleNumberEdit on purpose. The watcher fired by
                    // that setText then multiplies the loaded count by amounts already present.
                    timeEdit.setText(dddata.getTotal_days());
                    grMoneyTv.setText(dddata.getDeposit_supply());
                    zrMoneyTv.setText(dddata.getDeposit_need());
                    peopleNumberEdit.setText(dddata.getTotal_num());
                    manProportionEdit.setText(dddata.getMale_proportion());
                    womanProportionEdit.setText(dddata.getFemale_proportion());
                    leftAgeEdit.setText(dddata.getAge_from());
                    rightAgeEdit.setText(dddata.getAge_to());
                    dateTv.setText(dddata.getArrive_date());
                    addressTv.setText(dddata.getArrive_place());
                    // Strips the trailing character so the arrows continue from the stored value,
                    // for example "75%" becomes 75. The stored text must end in one non-digit
                    // after an integer.
                    entryPercent = Integer.parseInt(dddata.getEntry_proportion().substring(0, dddata.getEntry_proportion().length() - 1));
                    percentTv.setText(dddata.getEntry_proportion());
                    hourlyWageEdit.setText(dddata.getSalary());
                    wageTv.setText(dddata.getSalary_unit());
                    hourlyProfitEdit.setText(dddata.getProfit());
                    profitTv.setText(dddata.getProfit_unit());
                    enterpriseNameEdit.setText(dddata.getIntended_company());
                }else {
                    ApiErrorHandler.handleError(AgreementActivity.this,result);
                }
            }
        });
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Recomputes both totals as people count times the per-person amount, skipping any amount
        // still empty. An empty count falls back to 200. For example, count 10 with zr 30 gives
        // 300; an empty count with zr 30 gives 6000. All texts must be integers.
        String zr=zrMoneyTv.getText().toString();
        String gr=grMoneyTv.getText().toString();
        String p="200";
        if (s.length()>0){
            p=s.toString();
        }
        if (!TextUtils.isEmpty(zr)){
            int peopleCount=Integer.parseInt(p);
            int zrPrice=Integer.parseInt(zr);
            int zrTotal=peopleCount*zrPrice;
            zrMoneyTv1.setText(""+zrTotal);
        }
        if (!TextUtils.isEmpty(gr)){
            int peopleCount=Integer.parseInt(p);
            int grPrice=Integer.parseInt(gr);
            int grTotal=peopleCount*grPrice;
            grMoneyTv1.setText(""+grTotal);
        }
    }
    /**
     * Receives dropdown choices. msg.arg1 picks the target view and msg.obj carries the chosen
     * text. Codes 1 and 2 also refresh their totals using the same rule as afterTextChanged: gr 50
     * with an empty count gives 10000, and with count 4 gives 200.
     */
    private Handler moneyHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1==1){//供人金额
                grMoneyTv.setText(msg.obj.toString());
                if (!TextUtils.isEmpty(peopleNumberEdit.getText().toString())){
                    int total=Integer.parseInt(peopleNumberEdit.getText().toString())*Integer.parseInt(grMoneyTv.getText().toString());
                    grMoneyTv1.setText(""+total);
                }else {
                    grMoneyTv1.setText(""+(Integer.parseInt(grMoneyTv.getText().toString())*200));
                }
            }else if (msg.arg1==2){//需人金额
                zrMoneyTv.setText(msg.obj.toString());
                if (!TextUtils.isEmpty(peopleNumberEdit.getText().toString())){
                    int total=Integer.parseInt(peopleNumberEdit.getText().toString())*Integer.parseInt(zrMoneyTv.getText().toString());
                    zrMoneyTv1.setText(""+total);
                }else {
                    zrMoneyTv1.setText(""+(Integer.parseInt(zrMoneyTv.getText().toString())*200));
                }
            }else if (msg.arg1==3){//小时工资
                wageTv.setText(msg.obj.toString());
            }else if (msg.arg1==4){//小时利润
                profitTv.setText(msg.obj.toString());
            }
        }
    };
    /**
     * Copies the chosen date text from msg.obj into dateTv. addressHandler does the same for
     * addressTv.
     */
    private Handler dateHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            dateTv.setText(msg.obj.toString());
        }
    };
    private Handler addressHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            addressTv.setText(msg.obj.toString());
        }
    };
}
