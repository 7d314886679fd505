/*
 * Lists picture folders for the picker, each with its name, its image count followed by a count
 * word, and a thumbnail of its first image. The folder at the position given at construction shows
 * a check mark and all others hide it.
 */
package com.lw.laowuclub.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.R;
import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.net.entity.ImageDirEntity;

import java.util.List;

public class PictureDirAdapter extends BaseQuickAdapter<ImageDirEntity, BaseViewHolder> {
	/**
	 * Position of the chosen folder; nothing shown here changes it after construction.
	 */
	private int index;
    public PictureDirAdapter(@Nullable List<ImageDirEntity> data,int index) {
        super(R.layout.item_picture_dir, data);
	    this.index=index;
    }

    @Override
    protected void convert(BaseViewHolder holder, ImageDirEntity item) {
	    holder.setText(R.id.title_tv,item.getName());
	    holder.setText(R.id.size_tv,item.getImageCount()+"张");
	    ImageLoader.with(mContext).load(item.getFirstImagePath()).asBitmap().into((ImageView) holder.getView(R.id.img));
	    // In this library setVisible switches between VISIBLE and INVISIBLE, so the mark keeps its
	    // space in every row.
	    if(index==holder.getAdapterPosition()){
		    holder.setVisible(R.id.gou_img,true);
	    }else {
		    holder.setVisible(R.id.gou_img,false);
	    }
    }
}
