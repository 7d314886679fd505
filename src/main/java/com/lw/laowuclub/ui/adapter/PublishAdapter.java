/*
 * Backs a grid of pictures chosen for a post, with one extra cell after the pictures that acts as
 * an add button. Picture cells show the image, a delete icon that removes that path from the list
 * and refreshes, and open PhotoActivity with the whole list and this position when tapped. The add
 * cell hides the delete icon, shows a built-in add image and passes taps to the listener given at
 * construction. The adapter keeps the caller's list object, so deletions made here change the
 * caller's list too.
 */
package com.lw.laowuclub.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lw.laowuclub.R;
import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.ui.activity.PhotoActivity;
import com.lw.laowuclub.utils.StatusBarUtils;

import java.util.ArrayList;

public class PublishAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<String> list;
    /**
     * Click handler for the trailing add cell; the caller decides how new pictures are picked.
     */
    private View.OnClickListener mAddClickListener;


    public PublishAdapter(Context context, ArrayList<String> list,View.OnClickListener addClickListener) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        mAddClickListener = addClickListener;
    }


    @Override
    public int getCount() {
        // One more than the number of pictures for the add cell: with 3 pictures there are 4
        // cells, positions 0 to 2 are pictures and 3 is the add button.
        return list.size() + 1;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // View-holder pattern: the child views are looked up once after inflating and cached on
        // the row's tag.
        ViewHolder viewHolder=null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_publish, null);
             viewHolder = new ViewHolder();
            viewHolder.itemImg = (ImageView) convertView.findViewById(R.id.item_img);
            viewHolder.deleteImg = (ImageView) convertView.findViewById(R.id.delete_img);
            convertView.setTag(viewHolder);
        } else {
             viewHolder = (ViewHolder) convertView.getTag();
        }

        // Positions below the list size are pictures; the one position equal to the size is the
        // add cell.
        if (position < list.size()) {
            ImageLoader.with(context).load(list.get(position)).asBitmap().into(viewHolder.itemImg);
            viewHolder.deleteImg.setVisibility(View.VISIBLE);
            viewHolder.deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removal shifts later paths down one slot; notifyDataSetChanged rebinds every
                    // cell so each new listener captures its new position.
                    list.remove(position);
                    notifyDataSetChanged();

                }
            });
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PhotoActivity.class);
                    // The whole list goes in the "pictures" extra, ArrayList being Serializable,
                    // with "index" marking which picture to show first.
                    intent.putExtra("pictures", list).putExtra("index",position);
                    StatusBarUtils.startActivityWithTransition(context, v, intent);

                }
            });
        } else {
            // trailing cell: the "add picture" button
            viewHolder.deleteImg.setVisibility(View.GONE);
            // Integer.valueOf makes the loader treat the value as a drawable resource id.
            ImageLoader.with(context).load(Integer.valueOf(R.mipmap.home_release_add)).asBitmap().into(viewHolder.itemImg);
            // Replaces any picture-cell click listener left on a recycled view.
            convertView.setOnClickListener(mAddClickListener);
        }

        return convertView;
    }


    public class ViewHolder{
        ImageView itemImg;
        ImageView deleteImg;
    }
}
