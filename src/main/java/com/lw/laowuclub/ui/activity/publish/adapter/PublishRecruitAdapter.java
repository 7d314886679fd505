/*
 * Binds each PublishForm row into item_publish_recruit as a title plus either an editable field or
 * a read-only text whose hint is the item's city string. On editable rows, the stored remark fills
 * the field and a TextWatcher copies each focused edit back into the item's remark and content, so
 * the caller reads input straight from its list. The watcher is stored as a tag on the field,
 * which lets a recycled view detach it before binding another row.
 */
package com.lw.laowuclub.ui.activity.publish.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.activity.publish.form.PublishForm;

import java.util.ArrayList;

/**
 * 功能：发布页面的数据适配器
 */
public class PublishRecruitAdapter extends BaseQuickAdapter<PublishForm, BaseViewHolder> {

    public PublishRecruitAdapter(ArrayList<PublishForm> data) {
        super(R.layout.item_publish_recruit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PublishForm item) {
        helper.setText(R.id.left_tv,item.getTitle());  //类别名称
        //判断编辑框是否显示
        if (item.isVisible()){
            helper.setGone(R.id.edit_text,true);  //显示编辑框
            helper.setGone(R.id.right_tv,false);  //隐藏提示
            final EditText et = ((EditText)helper.getView(R.id.edit_text));
            // Removing the watcher from this view's previous bind keeps typing here from also
            // updating the item the view used to show.
            Object oldWatcher = et.getTag(R.id.edit_text);
            if (oldWatcher instanceof TextWatcher) {
                et.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            et.setHint(item.getCity()); //设置提示文字
            // The stored text is set while no watcher is attached, so rebinding never writes it
            // back into an item.
            et.setText(item.getRemark()); //设置已填写的值

            //判断输入类型
            if (item.isFeatured()){
                et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }else if (item.isUrgent()){
                et.setInputType(InputType.TYPE_CLASS_NUMBER);
            }else {
                et.setInputType(InputType.TYPE_CLASS_TEXT);
            }

            //判断输入长度
            if (item.getQuantity()>0){  //有限制长度
                et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(item.getQuantity())});
            }else {  //不限制长度
                // An empty filter array removes a cap left by an earlier row; quantity 6 would
                // allow at most 6 characters.
                et.setFilters(new InputFilter[0]);
            }

            /********************编辑框输入监听************************/
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
                @Override
                public void afterTextChanged(Editable editable) {
                   //当编辑框获得焦点后才获取内容
                    if (et.hasFocus()){
                        // Only edits made while this field has focus update the item.
                        item.setRemark(editable.toString()); //已经填写的值
                        item.setContent(editable.toString()); //传给服务的值
                    }
                }
            };
            et.addTextChangedListener(watcher);
            et.setTag(R.id.edit_text, watcher);

        }else {
            helper.setGone(R.id.right_tv,true); //显示提示
            helper.setGone(R.id.edit_text,false); //隐藏编辑框
            // The hint shows only while the remark is empty, so unfilled rows display their city
            // string.
            helper.setText(R.id.right_tv,item.getRemark()); //提示已经填写的值
            ((TextView)helper.getView(R.id.right_tv)).setHint(item.getCity()); //设置提示
        }
    }
}
