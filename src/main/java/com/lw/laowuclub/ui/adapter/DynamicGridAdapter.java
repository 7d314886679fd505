/*
 * Shows a grid of image thumbnails for a list of image entities, using the GridView recycling
 * pattern where each cell's holder is kept in the view tag. getView loads each entity's small
 * image into its cell. A click on any cell gathers the big image address of every entity and opens
 * PhotoActivity at that cell's index through StatusBarUtils.startActivityWithTransition. The list
 * field is read by getCount, getView and the click handler, so after setDataList replaces it,
 * later clicks open the new list.
 */
package com.lw.laowuclub.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.entity.DynamicImageEntity;
import com.lw.laowuclub.ui.activity.PhotoActivity;
import com.lw.laowuclub.utils.StatusBarUtils;

import java.util.ArrayList;

public class DynamicGridAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<DynamicImageEntity> list;
    /**
     * Created on the first click, then cleared and refilled on each later click, so one list
     * instance is reused and passed in every Intent.
     */
    private ArrayList<String> bigList;

    public DynamicGridAdapter(Context context, ArrayList<DynamicImageEntity> list) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    /**
     * Swaps the backing list and notifies the grid, then asks it to re-measure so a change in the
     * number of images can change the grid's height.
     */
    public void setDataList(GridView gv, ArrayList<DynamicImageEntity> list) {
        this.list = list;
        notifyDataSetChanged();
        gv.requestLayout();
    }

    @Override
    public int getCount() {
        return list.size();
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
        final ImageHolder imageHolder;
        // A fresh cell is inflated without a parent and gets a holder stored in its tag, so a
        // recycled cell reaches its ImageView without another findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_home_grid_image, null);
            imageHolder = new ImageHolder();
            imageHolder.image = (ImageView) convertView.findViewById(R.id.item_img);
            convertView.setTag(imageHolder);
        } else {
            imageHolder = (ImageHolder) convertView.getTag();
        }

        // Indexes the list directly by position, so the list must not shrink below getCount
        // between notify and bind.
        ImageLoader.with(context).load(list.get(position).getSmall()).asBitmap().into(imageHolder.image);
        // The listener is set again on every bind, so a recycled cell opens the position it now
        // shows and not the one it was created for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bigList == null) {
                    bigList = new ArrayList<>();
                } else {
                    bigList.clear();
                }
                // Copies the big address of every entity in list order, so the index extra matches
                // the tapped cell; tapping the third cell sends index 2 with all big addresses.
                for (DynamicImageEntity entity : list) {
                    bigList.add(entity.getBig());
                }
                Intent intent = new Intent(context, PhotoActivity.class);
                intent.putExtra("pictures", bigList).putExtra("index", position);
                intent.putExtra("is_long_click", true);
                StatusBarUtils.startActivityWithTransition(context, v, intent);
            }
        });


        return convertView;
    }

    public class ImageHolder {
        ImageView image;
    }
}
