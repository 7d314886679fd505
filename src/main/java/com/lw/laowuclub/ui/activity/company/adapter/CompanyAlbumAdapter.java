/*
 * Shows a company's gallery as thumbnail cells followed by one extra add cell. getCount reports
 * one more cell than the list holds. getView binds each cell below list.size() as a photo with a
 * delete badge and a tap that opens PhotoActivity, and binds the last cell to the caller's add
 * listener. Deletions remove entries from the list object the caller passed in, so the caller's
 * list changes too.
 */
package com.lw.laowuclub.ui.activity.company.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.entity.CompanyGalleryEntity;
import com.lw.laowuclub.ui.activity.PhotoActivity;
import com.lw.laowuclub.utils.StatusBarUtils;

import java.util.ArrayList;

public class CompanyAlbumAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<CompanyGalleryEntity> list;
    private LayoutInflater inflater;
    /**
     * Rebuilt from the current list on every photo tap, so after deletions it still lines up with
     * the positions passed as "index".
     */
    private ArrayList<String> pictureList;
    /**
     * Supplied by the caller and attached only to the trailing add cell.
     */
    private View.OnClickListener mAddClickListener;

    public CompanyAlbumAdapter(Context context, ArrayList<CompanyGalleryEntity> list, View.OnClickListener mAddClickListener) {
        this.context = context;
        this.list = list;
        pictureList = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.mAddClickListener = mAddClickListener;
    }

    @Override
    public int getCount() {
        // One extra slot for the add cell; with an empty list the count is 1 and only the add cell
        // is shown.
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
    public View getView(final int position, View view, ViewGroup parent) {
        AlbumViewHolder holder;
        // A recycled view carries its holder in its tag, so the findViewById lookups run only when
        // a view is first inflated.
        if (view == null) {
            view = inflater.inflate(R.layout.item_company_album, null);
            holder = new AlbumViewHolder();
            holder.albumImg = view.findViewById(R.id.album_img);
            holder.deleteImg = view.findViewById(R.id.delete_img);
            view.setTag(holder);
        } else {
            holder = (AlbumViewHolder) view.getTag();
        }
        // With 3 photos, positions 0 to 2 take this branch and position 3 becomes the add cell.
        if (position < list.size()) {
            ImageLoader.with(context).load(list.get(position).getThumb()).centerCrop().into(holder.albumImg);
            // Visibility is set in both branches because a recycled view may last have been the
            // add cell, where the badge was GONE.
            holder.deleteImg.setVisibility(View.VISIBLE);
            holder.deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes by the position captured when this cell was bound;
                    // notifyDataSetChanged rebinds every cell, so each listener then holds its new
                    // position.
                    list.remove(position);
                    notifyDataSetChanged();
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Collects the full-size getImage URLs rather than the thumbnails, and passes
                    // the tapped position as the start index.
                    pictureList.clear();
                    for (CompanyGalleryEntity entity : list) {
                        pictureList.add(entity.getImage());
                    }
                    Intent intent = new Intent(context, PhotoActivity.class);
                    intent.putExtra("pictures", pictureList).putExtra("index", position);
                    StatusBarUtils.startActivityWithTransition(context, view, intent);
                }
            });
        } else {
            holder.deleteImg.setVisibility(View.GONE);
            // the trailing cell is the "add picture" button
            ImageLoader.with(context).load(R.mipmap.home_release_add).centerCrop().into(holder.albumImg);
            view.setOnClickListener(mAddClickListener);
        }
        return view;
    }

    public class AlbumViewHolder {
        ImageView albumImg, deleteImg;
    }
}
