/*
 * Shows a recruit or confession detail as a list of two row types. TOP_TYPE rows are section
 * titles from RecruitConfessionBodyEntity, and BODY_TYPE rows are name and value pairs from
 * RecruitConfessionBodyItemEntity. The caller supplies one mixed list in which each entity reports
 * its own item type, and convert casts each item according to the holder's view type. Title
 * padding depends on the row's list position, and value color depends on which parent section the
 * pair belongs to.
 */
package com.lw.laowuclub.ui.activity.home.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.entity.RecruitConfessionBodyEntity;
import com.lw.laowuclub.net.entity.RecruitConfessionBodyItemEntity;

import java.util.List;

public class RecruitConfessionDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * 顶层
     */
    private final static int TOP_TYPE = 11;
    /**
     * 左右明细
     */
    private final static int BODY_TYPE = 22;


    public RecruitConfessionDetailAdapter(List<MultiItemEntity> data) {
        super(data);
        // 设置展示模式
        addItemType(TOP_TYPE, R.layout.item_recruit_confession_body_title);
        // Each entity's item type must be one of these two values, since the adapter chooses the
        // layout by it.
        addItemType(BODY_TYPE, R.layout.item_recruit_confession_body_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TOP_TYPE:

                RecruitConfessionBodyEntity titleItem = (RecruitConfessionBodyEntity) item;

                helper.setText(R.id.title_tv, titleItem.getTitle());

                int p = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_10);
                // The first row's title gets dp_28 of top padding, later titles get dp_50 to
                // separate the sections, and all titles get dp_10 at the bottom.
                if (helper.getAdapterPosition() == 0)
                    helper.itemView.setPadding(0,
                            mContext.getResources().getDimensionPixelOffset(R.dimen.dp_28), 0,
                            p);
                else
                    helper.itemView.setPadding(0,
                            mContext.getResources().getDimensionPixelOffset(R.dimen.dp_50), 0,
                            p);
                break;

            case BODY_TYPE:

                RecruitConfessionBodyItemEntity bodyItem = (RecruitConfessionBodyItemEntity) item;

                // The name is followed by a full-width colon, so "Age" is shown as "Age：".
                helper.setText(R.id.left_tv, bodyItem.getName() + "：");
                helper.setText(R.id.right_tv, bodyItem.getValue());

                // getParentPosition finds the position of the section that owns this pair; pairs
                // under the section at position 0 get color1F, and all others get color63.
                boolean isColor = getParentPosition(item) == 0;
                if (isColor)
                    helper.setTextColor(R.id.right_tv, mContext.getResources().getColor(R.color.color1F));
                else
                    helper.setTextColor(R.id.right_tv, mContext.getResources().getColor(R.color.color63));
                break;
        }
    }
}
