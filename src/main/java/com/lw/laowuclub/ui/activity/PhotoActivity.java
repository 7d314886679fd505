/*
 * Full-screen pager over one or more picture paths read from the starting Intent. Single-picture
 * and multi-picture launches are merged into one list before the adapter is built, and the pager
 * then jumps to the requested start page.
 */
package com.lw.laowuclub.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.adapter.PhotoAdapter;

import java.util.ArrayList;

import butterknife.BindView;

/**
 * 全屏看图：extra "picture" 一张，或 "pictures" 多张从 "index" 开始；"is_long_click" 允许长按保存/分享
 */
public class PhotoActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_photo;
    }

    @Override
    protected void initViews() {
        ArrayList<String> pictures = getIntent().getStringArrayListExtra("pictures");
        // Without a pictures list, the single picture extra becomes a one-item list; if that extra
        // is also absent, the list holds one null entry.
        if (pictures == null) {
            pictures = new ArrayList<>();
            pictures.add(getIntent().getStringExtra("picture"));
        }
        final boolean longClick = getIntent().getBooleanExtra("is_long_click", false);
        viewPager.setAdapter(new PhotoAdapter(this, pictures) {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Every page view the adapter creates is made long-clickable only when the launch
                // allowed it.
                View view = (View) super.instantiateItem(container, position);
                view.setLongClickable(longClick);
                return view;
            }
        });
        // Defaults to the first page. It is set after the adapter, so the pager already has pages
        // to move to.
        viewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
    }
}
