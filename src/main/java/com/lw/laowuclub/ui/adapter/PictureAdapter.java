/*
 * Binds a grid of local pictures for a picker: each cell loads its image as a bitmap and shows the
 * entity's selection state. A selected picture shows its selection number in a selected select_tv
 * and is dimmed by a grey multiply filter; an unselected one clears the number, the selected state
 * and the filter. Taps on select_relative go to the adapter's child-click listener, where the
 * caller updates isSelect and index and rebinds.
 */
package com.lw.laowuclub.ui.adapter;

import android.graphics.PorterDuff;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.R;
import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.net.entity.PictureEntity;

import java.util.List;

public class PictureAdapter extends BaseQuickAdapter<PictureEntity, BaseViewHolder> {


    public PictureAdapter(@Nullable List<PictureEntity> data) {
        super(R.layout.item_picture, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PictureEntity item) {
        ImageLoader.with(mContext).load(item.getPath()).asBitmap().into((ImageView) holder.getView(R.id.img));
       // Both branches set the same three properties, so a recycled holder never keeps the
       // previous picture's number or tint.
       if (item.isSelect()){
           holder.getView(R.id.select_tv).setSelected(true);
           // Prefixing "" turns the int index into text; passing the int alone would select the
           // string-resource overload of setText.
           holder.setText(R.id.select_tv,""+item.getIndex());
           ((ImageView) holder.getView(R.id.img)).setColorFilter(mContext.getResources().getColor(R.color.colorGreyLight), PorterDuff.Mode.MULTIPLY);

       }else {
           holder.getView(R.id.select_tv).setSelected(false);
           holder.setText(R.id.select_tv,"");
           ((ImageView) holder.getView(R.id.img)).clearColorFilter();
       }
       holder.addOnClickListener(R.id.select_relative);
    }
}
