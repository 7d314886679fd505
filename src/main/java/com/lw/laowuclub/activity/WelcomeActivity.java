/*
 * Shows a swipeable welcome pager whose pages come from a list of image URLs fetched from the
 * server, with a row of radio buttons marking the current page. onCreate binds the views.
 * initViews creates an empty list and an adapter that reads that list directly. loadBanners fills
 * the list, refreshes the adapter and builds one indicator per URL, and page changes then check
 * the matching indicator. The last page carries a start button; tapping it, or getting no URLs at
 * all, opens LoginActivity and closes this screen.
 */
package com.lw.laowuclub.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.l;
import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.SharedPreferencesUtils;
import com.lw.laowuclub.utils.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    /**
     * Adapter over imageUrls. It keeps no copy, so its page count changes as soon as the list
     * does.
     */
    private MyImgViewPager imagePagerAdapter;
    /**
     * Banner URLs in page order. The list starts empty and is filled only by a 200 response in
     * loadBanners.
     */
    private List<String> imageUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);

        initViews();

        loadBanners();
    }

    private void initViews() {
        imageUrls = new ArrayList<>();
        // Stores the is_firsts preference as false each time this screen is created, before any
        // banner data arrives.
        SharedPreferencesUtils.setParam(this, "is_firsts", false);

        viewPager.setOnPageChangeListener(this);
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        // The adapter is attached while imageUrls is still empty, so the pager has no pages until
        // loadBanners adds URLs and calls notifyDataSetChanged.
        imagePagerAdapter = new MyImgViewPager(this);
        viewPager.setAdapter(imagePagerAdapter);
    }

    private void loadBanners() {
        ApiClient.getInstance(this).getBanners(new ResultCallback() {
            @Override
            public void getResult(String response, int responseCode) {
                if (responseCode == 200) {
                    // Parses the body as a JSON array of strings and appends it.
                    // notifyDataSetChanged must follow, because getCount reads this list live and
                    // the pager has to learn the new count.
                    imageUrls.addAll(GsonUtil.fromJsonList(new Gson(), response, String.class));
                    imagePagerAdapter.notifyDataSetChanged();
                    // Keeps as many offscreen pages as there are URLs, so once a page is built it
                    // stays built. With 4 URLs, the pager holds all 4 instead of rebuilding them
                    // on swipes.
                    viewPager.setOffscreenPageLimit(imageUrls.size());
                    // Adds one indicator per URL, in page order, so child index i of radioGroup
                    // matches page i. onPageSelected relies on this.
                    for (int i = 0; i < imageUrls.size(); i++) {
                        RadioButton radioButton = new RadioButton(WelcomeActivity.this);
                        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(10, 0, 10, 0);
                        radioButton.setLayoutParams(layoutParams);
                        radioButton.setButtonDrawable(R.drawable.tab1_banner_radio_selector);
                        radioGroup.addView(radioButton);
                        // Only the first button is checked at start, matching the pager's initial
                        // page 0.
                        if (i == 0) {
                            radioButton.setChecked(true);
                        }
                    }
                } else {
                    ApiErrorHandler.handleError(WelcomeActivity.this, response);
                }
                // This check runs after both branches. On an error response nothing was added, so
                // after handleError the user is still sent to LoginActivity. A 200 response with
                // an empty array does the same.
                if (imageUrls.isEmpty()) {
                    startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                    finish();
                }
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The indicator index equals the page index because buttons were added in page order.
        // getChildAt returns null for an index with no child, and the check below skips that case.
        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(position);
        if (radioButton != null) {
            radioButton.setChecked(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Pager adapter that builds its pages from imageUrls on demand. The view returned by
     * instantiateItem is itself the page key.
     */
    public class MyImgViewPager extends PagerAdapter {
        Context context;

        public MyImgViewPager(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The identity test works because instantiateItem returns the very view it added to
            // the container.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup viewPager, int position, Object object) {
            // Removes the same view that instantiateItem added and returned.
            viewPager.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup viewPager, final int position) {
            View view;

            // Every page starts with a full-size ImageView given the URL at this position, so
            // position must be within imageUrls.
            ImageView iv = new ImageView(context);
            iv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            l.c(context).a(imageUrls.get(position)).d().a(iv);

            // Only the last page gets the start button. With 3 URLs, positions 0 and 1 are bare
            // ImageViews, and position 2 is a RelativeLayout holding the image and the button.
            if (position == imageUrls.size() - 1) {
                RelativeLayout relativeLayout = new RelativeLayout(context);
                relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                relativeLayout.addView(iv);

                TextView textView = new TextView(context);
                // The button is 300 pixels wide, centred horizontally and raised 200 pixels above
                // the parent's bottom edge. These are raw pixels, not density-scaled.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(300, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.bottomMargin = 200;
                textView.setLayoutParams(layoutParams);
                textView.setText("马上开始");
                textView.setTextSize(16);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(getResources().getColor(R.color.colorWhite));
                textView.setBackgroundResource(R.drawable.start_shadow);

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same exit as the empty-banner path: open LoginActivity and finish, so
                        // pressing back does not return to the welcome pages.
                        startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                        finish();
                    }
                });

                relativeLayout.addView(textView);
                view = relativeLayout;
                viewPager.addView(view);
            } else {
                view = iv;
                viewPager.addView(view);
            }
            return view;
        }
    }
}
