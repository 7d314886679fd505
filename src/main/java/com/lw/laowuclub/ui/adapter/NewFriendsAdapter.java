/*
 * Shows a sectioned friends list in which header rows (view type 11) carry a section title and
 * friend rows (view type 22) show an avatar, a name, company plus role, and a strip of badge
 * images. Each friend row looks up its section header through getParentPosition and uses that
 * title to decide whether it can be swiped and whether item_type_tv is shown. Taps on the row and
 * on the right-hand menu go to the SwipeItemTouchListener given at construction, while
 * item_type_tv taps go through the library's child-click listener.
 */
package com.lw.laowuclub.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lw.laowuclub.R;
import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.interfaces.SwipeItemTouchListener;
import com.lw.laowuclub.net.entity.FriendsEntity;
import com.lw.laowuclub.net.entity.FriendsTitleEntity;
import com.lw.laowuclub.ui.view.SwipeItemLayout;
import com.lw.laowuclub.utils.RoundedCornerTransform;

import java.util.ArrayList;

public class NewFriendsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Receives row taps and right-menu taps; when null those taps are ignored, though the menu tap
     * still closes the swipe.
     */
    private SwipeItemTouchListener listener;

    public NewFriendsAdapter(ArrayList<MultiItemEntity> data,SwipeItemTouchListener listener) {
        super(data);
        // The values 11 and 22 must match what the entities return as their item type, because
        // convert switches on the same numbers.
        addItemType(11, R.layout.item_friends_head);
        addItemType(22, R.layout.item_new_friends);
        this.listener=listener;

    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case 11:
                holder.setText(R.id.title_tv, ((FriendsTitleEntity)item).getTitle());
                break;
            case 22:
                final FriendsEntity friend=(FriendsEntity) item;
                ImageLoader.with(mContext)
                        .load(friend.getAvatar128())
                        .placeholder(R.mipmap.icon_default_user)
                        .transform(new RoundedCornerTransform())
                        .into((ImageView) holder.getView(R.id.item_avatar_img));
                holder.setText(R.id.item_name_tv, friend.getRealname());
                // Company name and role are joined with no separator; a company "X" with role "Y"
                // shows "XY".
                holder.setText(R.id.item_des_tv, friend.getCompany_name()+ friend.getRole());
                initBadgesItemView((LinearLayout) holder.getView(R.id.badges_lin), friend.getBadges());
                // The cast relies on the root view of item_new_friends being a SwipeItemLayout.
                final SwipeItemLayout swipeLayout= (SwipeItemLayout) holder.itemView;
                // only entries under the friend-request section can be swiped
                String title=((FriendsTitleEntity)getData().get(getParentPosition(item))).getTitle();
                // In this library setGone(id, true) makes the view visible, so friend-request rows
                // show item_type_tv and can be swiped, and every other row hides it and is locked.
                if (title.equals("好友申请")){
                    holder.setGone(R.id.item_type_tv, true);
                    swipeLayout.setSwipeEnable(true);
                }else {
                    holder.setGone(R.id.item_type_tv, false);
                    swipeLayout.setSwipeEnable(false);
                }
                // Listeners are replaced on every bind so a recycled holder reports the friend it
                // now shows, not the one it showed before.
                swipeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                        listener.onItemClick(friend);

                        }
                    }
                });
                holder.getView(R.id.right_menu_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The position is read when the tap happens rather than at bind time,
                            // so it reflects later inserts or removals; RecyclerView reports -1 if
                            // the row is no longer in the adapter.
                            listener.onRightMenuClick(friend,holder.getAdapterPosition());
                        }
                        // The menu closes after the listener runs, whether or not a listener was
                        // set.
                        swipeLayout.close();

                    }
                });
                // item_type_tv taps reach the adapter's OnItemChildClickListener, not the
                // SwipeItemTouchListener.
                holder.addOnClickListener(R.id.item_type_tv);
                break;
        }
    }

    /**
     * Rebuilds the badge strip by adding one ImageView per badge URL, each with height dp_15 and
     * left margin dp_5; a null list leaves the strip as it is.
     */
    private void initBadgesItemView(LinearLayout badgesLin, ArrayList<String> badges) {
        if (badges != null) {
            // Holders are recycled, so without clearing first the new badges would be added after
            // those of the previous bind.
            badgesLin.removeAllViews();
            int count = badges.size();
            int marginLeft = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_5);
            int heigth = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_15);
            for (int i = 0; i < count; i++) {
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, heigth);
                params.leftMargin = marginLeft;
                badgesLin.addView(imageView, params);
                ImageLoader.with(mContext).load(badges.get(i)).into(imageView);

            }
        }
    }

}
