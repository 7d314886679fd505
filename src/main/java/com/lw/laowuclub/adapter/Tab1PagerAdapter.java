/*
 * Pages banner images in an endless loop. It reports a page count of Integer.MAX_VALUE whenever it
 * has banners, and maps each page to a banner by remainder. Each page is a new ImageView that
 * loads the banner image and adds itself to the pager container. destroyItem removes that same
 * view. A click reports the banner's index, not the page's position, to the optional listener.
 */
package com.lw.laowuclub.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.l;
import com.lw.laowuclub.R;
import com.lw.laowuclub.callback.BannerClickListener;
import com.lw.laowuclub.data.BannerData;

import java.util.List;

public class Tab1PagerAdapter extends PagerAdapter {
    private Context context;
    private List<BannerData> banners;
    private BannerClickListener itemClickListener;
    /**
     * Taken once in the constructor, so the page-to-banner mapping uses the list size at that
     * time; it stays 0 for a null list.
     */
    private int bannerCount;

    public Tab1PagerAdapter(Context context, List<BannerData> banners,
                            BannerClickListener itemClickListener) {
        this.context = context;
        this.banners = banners;
        this.itemClickListener = itemClickListener;
        if(banners!=null){
            bannerCount = banners.size();
        }
    }

    @Override
    public int getCount() {
        // Returning 0 when there are no banners means instantiateItem is never asked for a page,
        // so the remainder below never divides by zero.
        if(banners!=null && bannerCount!=0){
            return Integer.MAX_VALUE;
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the page view itself, so identity is the test.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);

    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // With 3 banners, page 7 maps to 7 % 3 = 1, the second banner.
        final int showPosition = position % bannerCount;
        BannerData data = banners.get(showPosition);
        ImageView imageView = new ImageView(context);
        imageView.setId(R.id.item_view_pager_img);
        l.c(context).a(data.getImage()).d().a(imageView);
        container.addView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // showPosition is the banner index in 0 to bannerCount - 1, so the listener
                    // can use it directly on the banner list.
                    itemClickListener.onItemClick(v, showPosition);
                }
            }
        });
        return imageView;
    }
}
