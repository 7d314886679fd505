/*
 * Feeds tribe members to an AdapterView, one row per member, showing the contact's avatar and
 * display name looked up through the IM contact service. An add tile follows the members, and a
 * delete tile follows that only when role is 1. The member list is held by reference, and setRole
 * refreshes the view so the delete tile appears or disappears. getView reuses rows through a
 * ViewHolder stored in the view's tag.
 */
package com.lw.laowuclub.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeMember;
import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.im.ImManager;
import com.lw.laowuclub.ui.view.SquareImageView;
import com.lw.laowuclub.utils.RoundedCornerTransform;

import java.util.List;

public class TribeDataAdapter extends BaseAdapter {


    private List<YWTribeMember> list;
    private LayoutInflater inflater;

    private Context context;

    private IYWContactService contactService;
    /**
     * Starts at 4, so until setRole(1) is called only the add tile follows the members.
     */
    private int role = 4;

    public TribeDataAdapter(Context context, List<YWTribeMember> list) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
        contactService = ImManager.getInstance().getIMKit().getContactService();
    }

    public void setRole(int role) {
        this.role = role;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With 3 members, role 1 gives 5 positions (0–2 members, 3 add, 4 delete), and any other
        // role gives 4.
        return role == 1 ? list.size() + 2 : list.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_tribe_data, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The member count is the index of the first tile. The name text is hidden on tiles and
        // shown again for members, because a recycled row may carry either state.
        int positon = list.size();
        if (i == positon) {
            ImageLoader.with(context).load(R.mipmap.group_add).into(holder.itemAvatarImg);
            holder.itemNameTv.setVisibility(View.INVISIBLE);
        } else if (i == positon + 1) {
            ImageLoader.with(context).load(R.mipmap.group_delete).into(holder.itemAvatarImg);
            holder.itemNameTv.setVisibility(View.INVISIBLE);
        } else if (i < positon) {

           YWTribeMember ywTribeMember= list.get(i);

            // Avatar and name come from the contact profile for the member's user id, not from the
            // member object itself.
            IYWContact wxContact = contactService.getContactProfileInfo(ywTribeMember.getUserId(), "YOUR_IM_APP_KEY");
            ImageLoader.with(context).load(wxContact.getAvatarPath()).placeholder(R.mipmap.icon_default_user).centerCrop()
                    .transform(new RoundedCornerTransform())
                    .into(holder.itemAvatarImg);
            holder.itemNameTv.setText(wxContact.getShowName());
            holder.itemNameTv.setVisibility(View.VISIBLE);
        }
        return convertView;
    }


    public class ViewHolder {

        @BindView(R.id.item_avatar_img)
        SquareImageView itemAvatarImg;
        @BindView(R.id.item_name_tv)
        TextView itemNameTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


}
