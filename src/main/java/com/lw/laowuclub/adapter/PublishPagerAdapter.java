/*
 * Pages through the pictures in MyData.pictureList, showing one placeholder page when the list is
 * empty. Each page is a new ImageView. Its Bitmap is requested through the com.bumptech.glide
 * package and arrives in the anonymous subclass of j, which also stores it in bitmapCache by
 * position so recycleBitmaps can recycle it. getCount refreshes pictureCount, and instantiateItem
 * and the click listener read that field.
 */
package com.lw.laowuclub.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.l;
import com.bumptech.glide.request.b.j;
import com.lw.laowuclub.R;
import com.lw.laowuclub.activity.PublishPhotoActivity;
import com.lw.laowuclub.data.MyData;

public class PublishPagerAdapter extends PagerAdapter {
    private Activity activity;
    private ArrayMap<Integer, Bitmap> bitmapCache;
    private int pictureCount;

    public PublishPagerAdapter(Activity activity) {
        this.activity = activity;
        bitmapCache = new ArrayMap<>();
    }

    @Override
    public int getCount() {
        // Refreshed on every call, because pictureList is shared static state that may change
        // between calls.
        pictureCount = MyData.pictureList.size();
        // Zero pictures still produce one page, which shows the placeholder image.
        return pictureCount == 0 ? 1 : pictureCount;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every page be rebuilt after notifyDataSetChanged, so edits to
        // pictureList show up.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ImageView imageView = new ImageView(activity);
        imageView.setId(R.id.item_view_pager_img);
        if (pictureCount == 0) {
            imageView.setImageResource(R.drawable.icon_publish_top_bg);
        } else {
            // The page position indexes pictureList directly, so it must be below the list size.
            l.a(activity).a(MyData.pictureList.get(position)).j().b(new j<Bitmap>(720, 500) {
                @Override
                public void a(Bitmap loadedImage, com.bumptech.glide.request.a.c<? super Bitmap> glideAnimation) {
                    // Landscape bitmaps are cropped to fill the view. Portrait and square ones are
                    // fitted inside it.
                    if (loadedImage.getWidth() > loadedImage.getHeight()) {
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else {
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    }

                    imageView.setImageBitmap(loadedImage);
                    // Keyed by position, so loading the same page again replaces the earlier entry
                    // in the map.
                    bitmapCache.put(position, loadedImage);
                }
            });
        }


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //图片数大于0 就点击进入图片列表
                if (pictureCount != 0) {
                    // The result comes back to the activity's onActivityResult under request code
                    // 1365.
                    activity.startActivityForResult(new Intent(activity, PublishPhotoActivity.class), 1365);
                }
            }
        });
        container.addView(imageView);

        return imageView;
    }

    /**
     * Recycles every cached bitmap but does not clear the map. Call it only once those pages will
     * no longer be drawn.
     */
    public void recycleBitmaps() {
        int size = bitmapCache.size();
        for (int i = 0; i < size; i++) {
            bitmapCache.valueAt(i).recycle();
        }
    }
}
