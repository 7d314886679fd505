/*
 * Pages through a list of image paths in a ViewPager, creating one zoomable PhotoView per page and
 * removing it when the pager destroys that page. A tap on any page finishes the hosting activity
 * with a fade-out exit animation, and a long press opens a PhotoDialog with the bitmap the page is
 * currently showing.
 */
package com.lw.laowuclub.ui.adapter;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;
import com.lw.laowuclub.R;
import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.ui.dialog.PhotoDialog;

import java.util.ArrayList;

public class PhotoAdapter extends PagerAdapter {
    private Activity mActivity;
    /**
     * One image source per page; getCount reads its size on every call, so changes to the list
     * must be followed by notifyDataSetChanged.
     */
    private ArrayList<String> list;

    public PhotoAdapter(Activity activity, ArrayList<String> list){
        mActivity = activity;
        this.list=list;
    }

    @Override
    public int getCount() {
        return list.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough here.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The object is the PhotoView that instantiateItem added for this position.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final PhotoView photoView = new PhotoView(container.getContext());
        //Glide 加载图片简单用法
        ImageLoader.with(mActivity).load(list.get(position)).into(photoView);
        container.addView(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
                // Called right after finish so the platform uses no enter animation and
                // slide_fade_out as the exit.
                mActivity.overridePendingTransition(0, R.anim.slide_fade_out);
            }
        });
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only a BitmapDrawable can hand over a Bitmap, so a long press before the image
                // has loaded, or on another drawable type, does nothing.
                if (photoView.getDrawable()!=null&&photoView.getDrawable() instanceof BitmapDrawable){
                    PhotoDialog dialog=new PhotoDialog(mActivity,((BitmapDrawable)photoView.getDrawable()).getBitmap());
                    dialog.show();
                }

                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        return photoView;
    }

}
