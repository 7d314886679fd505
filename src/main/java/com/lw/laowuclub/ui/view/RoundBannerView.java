/*
 * Banner built from a ViewPager plus a Handler loop. setImages stores the list, and start()
 * installs a new adapter and posts autoPlay. autoPlay then advances one page per delay and posts
 * itself again. Touches, attach and detach cancel or repost that single callback. dispatchDraw
 * clips the pager to rounded corners and paints the dots itself. The pager, the adapter and the
 * dots all read the same images list.
 */
package com.lw.laowuclub.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lw.laowuclub.utils.GlideImageLoader;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner with rounded corners: a pager of images that moves to the next one every delay
 * (back to the first after the last), pauses while touched, reports taps through
 * OnBannerListener and shows a row of dots for the current page.
 */
public class RoundBannerView extends FrameLayout {
    /**
     * Indicator gravities, with the values of the banner library's BannerConfig.
     */
    private static final int GRAVITY_LEFT = 5;
    private static final int GRAVITY_RIGHT = 7;

    private ViewPager viewPager;
    /**
     * Never null: setImages swaps null for an empty list, so the size() reads elsewhere never meet
     * null.
     */
    private List<?> images = new ArrayList<>();
    private GlideImageLoader imageLoader;
    private OnBannerListener listener;
    /**
     * Delay in milliseconds, read whenever autoPlay is posted, so a change applies from the next
     * post.
     */
    private int delayTime = 2000;
    /**
     * 6 is the centre gravity; any value other than 5 or 7 centres the dots.
     */
    private int indicatorGravity = 6;
    private float radius;
    /**
     * Stays false until start(), so attaching or touching before then posts nothing.
     */
    private boolean started;
    /**
     * Bound to the main looper, so autoPlay changes the pager on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Path clipPath = new Path();
    private RectF rect = new RectF();
    private Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float density;

    private Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            int count = images.size();
            // With 0 or 1 image the loop ends without reposting. With 3 images the pages run 0, 1,
            // 2, 0, and so on.
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public RoundBannerView(Context context) {
        this(context, null);
    }

    public RoundBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
    }

    /**
     * Radius in pixels; 0 turns clipping off and leaves square corners.
     */
    public void setRoundCornerRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    /**
     * 5 left, 6 centre, 7 right.
     */
    public void setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        invalidate();
    }

    public void setImageLoader(GlideImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Each item is handed as it is to the image loader; takes effect on start().
     */
    public void setImages(List<?> images) {
        this.images = images == null ? new ArrayList<>() : images;
    }

    /**
     * Shows the images from the first one and starts the automatic paging.
     */
    public void start() {
        // started must be set before startAutoPlay, which posts only when it is true.
        started = true;
        // A new adapter each time makes the pages reflect the current images list.
        viewPager.setAdapter(new BannerAdapter());
        viewPager.setCurrentItem(0, false);
        invalidate();
        startAutoPlay();
    }

    private void startAutoPlay() {
        // Removing first keeps at most one pending post, so repeated calls (start, attach, each
        // finger lift) restart the delay instead of stacking callbacks.
        handler.removeCallbacks(autoPlay);
        if (started) {
            handler.postDelayed(autoPlay, delayTime);
        }
    }

    private void stopAutoPlay() {
        handler.removeCallbacks(autoPlay);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This runs before the pager sees the event, so paging pauses even when the pager consumes
        // the touch, and resumes on lift or cancel.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoPlay();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startAutoPlay();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes paging after a detach, but only if start() has run.
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending post so autoPlay does not keep driving a pager that is off screen.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Save and restore limit the clip to the children; the dots are drawn afterwards, outside
        // it.
        int save = canvas.save();
        if (radius > 0) {
            clipPath.reset();
            rect.set(0, 0, getWidth(), getHeight());
            clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
        drawIndicator(canvas);
    }

    /**
     * One dot per image, the current one opaque; nothing for a single image.
     */
    private void drawIndicator(Canvas canvas) {
        int count = images.size();
        if (count < 2) {
            return;
        }
        float dot = 3 * density;
        float gap = 6 * density;
        float margin = 10 * density;
        // Example: 4 images at density 2 give dot 6, gap 12, and a width of 4 × 12 + 3 × 12 =
        // 84px. Centred in a 400px view, the row starts at 158.
        float total = count * 2 * dot + (count - 1) * gap;
        float x;
        if (indicatorGravity == GRAVITY_LEFT) {
            x = margin;
        } else if (indicatorGravity == GRAVITY_RIGHT) {
            x = getWidth() - margin - total;
        } else {
            x = (getWidth() - total) / 2;
        }
        // Dot centres sit 10dp plus one dot radius above the bottom edge.
        float y = getHeight() - margin - dot;
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            dotPaint.setColor(i == current ? Color.WHITE : Color.argb(0x88, 0xFF, 0xFF, 0xFF));
            canvas.drawCircle(x + dot, y, dot, dotPaint);
            x += 2 * dot + gap;
        }
    }

    /**
     * Builds a new ImageView for each position the pager asks for and removes it when the pager
     * destroys that page.
     */
    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page view itself is the key object returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // With no image loader set, pages stay blank but still take taps.
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(position), imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is the adapter index, which equals the image index because
                        // the pager has no extra wrap-around pages.
                        listener.OnBannerClick(position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
