package com.lw.laowuclub.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;

import com.lw.laowuclub.R;
import com.lw.laowuclub.adapter.ComplainAdapter;
import com.lw.laowuclub.api.BaseApi;
import com.lw.laowuclub.api.Tab1Api;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.interfaces.GetResultCallBack;
import com.lw.laowuclub.utils.ToastUtil;

public class ComplainDialog extends BaseDialog {
    private GridView gridView;
    private ComplainAdapter adapter;
    private String to_uid;

    public ComplainDialog(Context context,String to_uid) {
        super(context, R.layout.dialog_complain);
        this.to_uid = to_uid;
        setDialogWidth((int) (MyData.width * 0.9f));
        initView();
    }

    private void initView() {
        gridView = (GridView) this.findViewById(R.id.grid_view);
        adapter = new ComplainAdapter(context);
        gridView.setAdapter(adapter);
        findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = "";
                for(int i =0;i<adapter.getIsChoose().length;i++){
                    if(adapter.getIsChoose()[i]){
                        content += adapter.getNames()[i]+",";
                    }
                }
                if(!TextUtils.isEmpty(content)){
                    content = content.substring(0,content.length()-1);
                    initHttp(content);
                }else{
                    ToastUtil.makeToast(context,"请选择投诉内容");
                }
            }
        });
    }

    private void initHttp(String content){
        Tab1Api.getInstance(context).reportApi(to_uid,content, new GetResultCallBack() {
            @Override
            public void getResult(String result, int code) {
                if(code == 200){
                    ToastUtil.makeToast(context,"投诉成功,我们将尽快处理");
                    dismiss();
                }else{
                    BaseApi.showErrMsg(context,result);
                }
            }
        });
    }
}
