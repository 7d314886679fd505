/*
 * Shows a full-screen, swipeable gallery of the images listed in the "picture" string-list extra,
 * opening at the "index" extra. ImagePagerAdapter builds each page on demand as a RelativeLayout
 * holding a ZoomImageView and a centred ProgressBar, which Glide's listener hides once the image
 * is ready. Page changes update the one-based "n / total" label, and the zoom view's finish
 * callback closes the activity.
 */
package com.lw.laowuclub.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lw.laowuclub.R;
import com.lw.laowuclub.view.ZoomImageView;

import java.util.List;

public class BigPictureActivity extends BaseActivity implements ViewPager.OnPageChangeListener, ZoomImageView.OnFinishListener {

    @Bind(R.id.view_pager)
    ViewPager viewPager;

    @Bind(R.id.index_tv)
    TextView indexTv;

    private List<String> pictures;
    /**
     * Zero-based starting page read from the intent; total is the list size and is used only for
     * the label.
     */
    private int index;
    private int total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_picture);
        ButterKnife.bind(this);
        loadPictures();
    }

    private void loadPictures() {
        pictures = getIntent().getStringArrayListExtra("picture");
        index = getIntent().getIntExtra("index", 0);
        // With no "picture" extra nothing is set up: the pager has no adapter and the label keeps
        // its layout text.
        if (pictures != null) {
            total = pictures.size();
            // The label is one-based, so index 0 of 5 pictures shows "1 / 5".
            indexTv.setText((index + 1) + " / " + total);
            viewPager.setAdapter(new ImagePagerAdapter());
            // Jumping to the requested page only works after the adapter is set, since the pager
            // needs its pages first.
            viewPager.setCurrentItem(index);
            viewPager.setOnPageChangeListener(this);
            viewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.view_pager_dimen));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Converts the zero-based position for the label, so position 2 of 7 shows "3 / 7".
        indexTv.setText((position + 1) + " / " + total);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page layout itself as the key, so an identity comparison
            // matches each view to its key.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the RelativeLayout returned by instantiateItem, so it can be removed
            // from the container directly.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RelativeLayout relativeLayout = new RelativeLayout(BigPictureActivity.this);
            // These MATCH_PARENT params are used both for the page layout and for the image view
            // inside it.
            ViewGroup.LayoutParams layoutParams =
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
            relativeLayout.setLayoutParams(layoutParams);
            final ProgressBar progressBar = new ProgressBar(BigPictureActivity.this);
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
            final ZoomImageView imageView = new ZoomImageView(BigPictureActivity.this);
            // Every page's zoom view reports to this activity, so its finish callback closes the
            // whole gallery and not just one page.
            imageView.setOnFinishListener(BigPictureActivity.this);
            relativeLayout.addView(imageView, layoutParams);
            relativeLayout.addView(progressBar, layoutParams1);
            Glide.with(BigPictureActivity.this)
                    .load(pictures.get(position))
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target,
                                                   boolean isFirstResource) {
                            // Returning false leaves failure handling to Glide; the progress bar
                            // is not hidden on failure.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model,
                                                       Target<GlideDrawable> target, boolean isFromMemoryCache,
                                                       boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            // Returning false lets Glide still place the drawable into imageView
                            // after the spinner has been hidden.
                            return false;
                        }
                    })
                    .into(imageView);
            // The PagerAdapter contract requires the page to be added to the container here before
            // it is returned.
            container.addView(relativeLayout);
            return relativeLayout;
        }
    }

    @Override
    public void FinishListener() {
        finish();
    }
}
