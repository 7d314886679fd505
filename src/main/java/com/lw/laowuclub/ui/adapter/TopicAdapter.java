/*
 * Lists groups as topic rows showing a rounded-corner logo, the group name and its intro. The
 * adapter starts with its own empty list, and callers fill it later through the base adapter's
 * data methods.
 */
package com.lw.laowuclub.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.R;
import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.net.entity.GroupEntity;
import com.lw.laowuclub.utils.RoundedCornerTransform;

import java.util.ArrayList;

public class TopicAdapter extends BaseQuickAdapter<GroupEntity, BaseViewHolder> {

	public TopicAdapter() {
		super(R.layout.item_topic,new ArrayList<GroupEntity>());
	}

	@Override
	protected void convert(BaseViewHolder holder, GroupEntity entity) {
		ImageLoader.with(mContext).load(entity.getLogo()).transform(new RoundedCornerTransform()).into((ImageView) holder.getView(R.id.item_img));
		holder.setText(R.id.item_title_tv,entity.getName());
		holder.setText(R.id.item_des_tv,entity.getIntro());

	}
}
