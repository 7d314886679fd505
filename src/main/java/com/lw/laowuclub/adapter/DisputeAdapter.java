/*
 * Builds the rows of a dispute message list, choosing for each entry between a system notice, the
 * current user's bubble on the right, or another party's bubble on the left. getView inflates a
 * row, binds it through LeftViewHolder or RightViewHolder, and fills the time, title and content.
 * For user rows, it hands off to addPictures, which adds one thumbnail per picture. Tapping a
 * thumbnail opens BigPictureActivity with the full list and the tapped index.
 */
package com.lw.laowuclub.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.l;
import com.lw.laowuclub.R;
import com.lw.laowuclub.activity.BigPictureActivity;
import com.lw.laowuclub.data.DisputeData;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.utils.DateUtils;
import com.lw.laowuclub.utils.DensityUtil;

import java.util.List;

/**
 * 协议争议内容展示适配器
 */

public class DisputeAdapter extends BaseAdapter {
    /**
     * Entries in display order; getCount reads the size directly, so this list must not be null.
     */
    private List<DisputeData> items;
    private String protocolNumber;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Thumbnail edge length: 60 dp converted to pixels once and reused for every picture.
     */
    private int imageSize;

    public DisputeAdapter(Context context, List<DisputeData> items, String protocolNumber) {
        this.context = context;
        this.items = items;
        this.protocolNumber = protocolNumber;
        inflater = LayoutInflater.from(context);
        imageSize = DensityUtil.dip2px(context, 60);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LeftViewHolder leftHolder;
        RightViewHolder rightHolder;
        View view;
        final DisputeData data = items.get(position);
        // Branch order matters: an entry with any type set is shown as a system row whatever its
        // uid, and only untyped entries whose uid equals MyData.uid go to the right.
        if (!TextUtils.isEmpty(data.getType())) {
            // A new row is inflated on every call and convertView is not reused, so each
            // addImgLinear starts empty and thumbnails are never added twice.
            view = inflater.inflate(R.layout.item_left_dispute, null);
            leftHolder = new LeftViewHolder(view);
            leftHolder.itemLinear.setBackgroundResource(R.drawable.icon_chat_yellow_bg);
            leftHolder.itemSystem.setText("劳务圈系统");
            leftHolder.itemTime.setText(DateUtils.getDateToString(data.getCreate_time(),"MM-dd HH:mm"));
            leftHolder.itemTitle.setText(data.getTitle());
            leftHolder.itemContent.setText(data.getContent());
            // System rows show the adapter-wide protocol number and get no pictures.
            leftHolder.itemNumber.setText("协议编号：" + protocolNumber);
        } else if (!TextUtils.isEmpty(data.getUid()) && data.getUid().equals(MyData.uid)) {
            view = inflater.inflate(R.layout.item_right_dispute, null);
            rightHolder = new RightViewHolder(view);
            rightHolder.itemTime.setText(DateUtils.getDateToString(data.getCreate_time(),"MM-dd HH:mm"));
            rightHolder.itemTitle.setText(data.getTitle());
            rightHolder.itemContent.setText(data.getContent());
            addPictures(data, rightHolder, null);
        } else {
            // Rows from other users reuse the left layout but hide the divider and protocol
            // number, and itemSystem is not set.
            view = inflater.inflate(R.layout.item_left_dispute, null);
            leftHolder = new LeftViewHolder(view);
            leftHolder.itemLine.setVisibility(View.GONE);
            leftHolder.itemNumber.setVisibility(View.GONE);
            leftHolder.itemTime.setText(DateUtils.getDateToString(data.getCreate_time(),"MM-dd HH:mm"));
            leftHolder.itemTitle.setText(data.getTitle());
            leftHolder.itemContent.setText(data.getContent());
            addPictures(data, null, leftHolder);
        }
        return view;
    }

    /**
     * Uses rightHolder when it is non-null, otherwise leftHolder, which then must not be null. A
     * null picture list leaves the container untouched; a non-null list, even an empty one, makes
     * it visible.
     */
    private void addPictures(final DisputeData data, RightViewHolder rightHolder, LeftViewHolder leftHolder) {
        if (data.getPictures() != null) {
            if (rightHolder != null) rightHolder.addImgLinear.setVisibility(View.VISIBLE);
            else leftHolder.addImgLinear.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.getPictures().size(); i++) {
                ImageView img = new ImageView(context);
                // The id is the picture's index, which onClick sends as "index"; with three
                // pictures, tapping the second sends 1.
                img.setId(i);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageSize, imageSize);
                // These margins are 10 raw pixels, not dp like imageSize.
                params.setMargins(10, 0, 10, 0);
                img.setLayoutParams(params);
                l.c(context).a(data.getPictures().get(i)).d().a(img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // putStringArrayListExtra requires getPictures to return an ArrayList of
                        // strings.
                        context.startActivity(new Intent(context, BigPictureActivity.class)
                                .putStringArrayListExtra("picture", data.getPictures())
                                .putExtra("index", v.getId()));
                    }
                });
                if (rightHolder != null) rightHolder.addImgLinear.addView(img);
                else leftHolder.addImgLinear.addView(img);
            }
        }
    }

    class LeftViewHolder {
        @Bind(R.id.item_system)
        TextView itemSystem;
        @Bind(R.id.item_time)
        TextView itemTime;
        @Bind(R.id.item_title)
        TextView itemTitle;
        @Bind(R.id.item_content)
        TextView itemContent;
        @Bind(R.id.item_number)
        TextView itemNumber;
        @Bind(R.id.item_linear)
        LinearLayout itemLinear;
        @Bind(R.id.item_line)
        View itemLine;
        @Bind(R.id.add_img_linear)
        LinearLayout addImgLinear;

        LeftViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    class RightViewHolder {
        @Bind(R.id.item_time)
        TextView itemTime;
        @Bind(R.id.item_title)
        TextView itemTitle;
        @Bind(R.id.item_content)
        TextView itemContent;
        @Bind(R.id.item_linear)
        LinearLayout itemLinear;
        @Bind(R.id.add_img_linear)
        LinearLayout addImgLinear;

        RightViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
