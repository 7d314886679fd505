/*
 * Binds a feed of DynamicEntity items, choosing each row's layout by view type. Type 96 is an ad,
 * 80 is a horizontal showcase, and every other type is a post. A post row has an author header,
 * follow button, content text and like, repost and comment counts, followed by a body that depends
 * on its type: 32 is an image grid, 517 the five-image layout, 513 one sized image, and 48 and 64
 * a repost preview. Most taps are registered as child click ids for the host to handle. Five-image
 * taps open PhotoActivity directly, and grid taps outside an image open DynamicDetailsActivity for
 * result 914. Content line counts are measured once after layout and cached on the entity.
 */
package com.lw.laowuclub.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.R;
import com.lw.laowuclub.interfaces.OnTouchInvalidPositionListener;
import com.lw.laowuclub.net.entity.DynamicEntity;
import com.lw.laowuclub.net.entity.DynamicImageEntity;
import com.lw.laowuclub.ui.activity.PhotoActivity;
import com.lw.laowuclub.ui.activity.connection.DynamicDetailsActivity;
import com.lw.laowuclub.ui.method.SpacesItemDecoration;
import com.lw.laowuclub.ui.method.ViewHelper;
import com.lw.laowuclub.ui.view.MyGridView;
import com.lw.laowuclub.ui.view.SquareImageView;
import com.lw.laowuclub.utils.CircleCropTransform;
import com.lw.laowuclub.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;

public class DynamicAdapter extends BaseMultiItemQuickAdapter<DynamicEntity, BaseViewHolder> {
    /**
     * Reused for every five-image tap and refilled with the tapped post's large image URLs before
     * PhotoActivity starts.
     */
    private ArrayList<String> picList;
    /**
     * Width bound for the single image (type 513): 70% of the screen width, e.g. 756 px on a 1080
     * px screen.
     */
    private int maxWidth;
    /**
     * Height bound for the single image: 180dp, e.g. 540 px at density 3.
     */
    private int maxHeight;
    private Activity mActivity;

    public DynamicAdapter(Activity mActivity) {
        super(new ArrayList<>());
        this.mActivity = mActivity;
        // Maps each view type the items report to its layout. 48 and 64 share the repost layout,
        // and both are bound by the same case below.
        addItemType(16, R.layout.item_home_text);
        addItemType(32, R.layout.item_home_img);
        addItemType(513, R.layout.item_home_img1);
        addItemType(517, R.layout.item_home_img5);
        addItemType(48, R.layout.item_home_repost);
        addItemType(64, R.layout.item_home_repost);
        addItemType(80, R.layout.item_home_showcase);
        addItemType(96, R.layout.item_home_ad);
        maxWidth = (int) (StatusBarUtils.getScreenWidth() * 0.7f);
        maxHeight = DensityUtil.dp2px(180);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicEntity item) {
        if (helper.getItemViewType() == 96) {
            helper.setText(R.id.item_home_ad_title_tv, item.getTitle());
            ImageView iv = helper.getView(R.id.item_home_ad_img);
            ImageLoader.with(mContext)
                    .load(item.getAd_data().getImage())
                    .asBitmap()
                    .into(iv);
            ViewGroup.LayoutParams params = iv.getLayoutParams();
            // Ad image height is half the screen width, e.g. 540 px on a 1080 px wide screen.
            params.height = StatusBarUtils.getScreenWidth() / 2;
            helper.addOnClickListener(R.id.ad_layout);
        } else if (helper.getItemViewType() == 80) {
            helper.setText(R.id.item_home_showcase_title_tv, item.getTitle());
            RecyclerView recyclerViewH = helper.getView(R.id.recycler_view_h);
            // A recycled holder keeps its layout manager, so the decoration is added only on the
            // first bind and does not stack up on rebinds.
            if (recyclerViewH.getLayoutManager() == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerViewH.setLayoutManager(layoutManager);
                recyclerViewH.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(15), R.color.colorWindowBg));
            }
            // Style "v2" uses HomeShowcaseAdapterV2; a null, empty or any other style uses
            // HomeShowcaseAdapter.
            if (!TextUtils.isEmpty(item.getStyle()) && item.getStyle().equals("v2")) {
                // Each showcase row keeps its own adapter of its style. Each bind replaces its
                // data with the current item's data.
                if (recyclerViewH.getAdapter() instanceof HomeShowcaseAdapterV2) {
                    ((HomeShowcaseAdapterV2) recyclerViewH.getAdapter()).setNewData(item.getData());
                } else {
                    recyclerViewH.setAdapter(new HomeShowcaseAdapterV2(item.getData()));
                }
            } else {
                if (recyclerViewH.getAdapter() instanceof HomeShowcaseAdapter) {
                    ((HomeShowcaseAdapter) recyclerViewH.getAdapter()).setNewData(item.getData());
                } else {
                    recyclerViewH.setAdapter(new HomeShowcaseAdapter(item.getData()));
                }
            }
            // Only records the id in the holder's child click id set; no listener is attached here
            // as addOnClickListener would do.
            helper.getChildClickViewIds().add(R.id.showcase_layout);

        } else {
            View singleView = helper.getView(R.id.head_img);
            ImageLoader.with(mContext)
                    .load(item.getUser().getAvatar128())
                    .placeholder(R.mipmap.icon_default_user)
                    .asBitmap()
                    .transform(new CircleCropTransform())
                    .into((ImageView) singleView);
            helper.setText(R.id.head_name_tv, item.getUser().getRealname());
            LinearLayout badgesLin = helper.getView(R.id.badges_lin);
            // Badges are rebuilt on each bind, but only when the user's badge list is non-null.
            initBadgesItemView(badgesLin, item.getUser().getBadges());


            TextView tvGz = helper.getView(R.id.gz_tv);
            // is_following 1 shows the grey "已关注" (following) style; any other value shows the red
            // "＋关注" (follow) button.
            if (item.getUser().getIs_following() == 1) {
                tvGz.setText("已关注");
                tvGz.setTextColor(mContext.getResources().getColor(R.color.color4D));
                tvGz.setBackgroundResource(R.drawable.corners2_e5bg);
            } else {
                tvGz.setText("＋关注");
                tvGz.setTextColor(mContext.getResources().getColor(R.color.colorRed));
                tvGz.setBackgroundResource(R.drawable.corners2_red_line);
            }
            TextView circleTv = helper.getView(R.id.circle_tv);
            // The circle label shows the group prefixed with "来自：" and is hidden when there is no
            // group.
            if (TextUtils.isEmpty(item.getGroup())) {
                circleTv.setVisibility(View.GONE);
            } else {
                circleTv.setVisibility(View.VISIBLE);
                circleTv.setText("来自：" + item.getGroup());
            }
            // Company name and role are joined with no separator.
            helper.<TextView>getView(R.id.item_head_des).setText(item.getUser().getCompany_name() + item.getUser().getRole());
            // With no content, both the text and the head_consult_tv toggle are hidden.
            if (TextUtils.isEmpty(item.getContent())) {
                helper.setGone(R.id.head_consult_tv, false);
                helper.setGone(R.id.head_content_tv, false);
            } else {
                helper.setGone(R.id.head_content_tv, true);
                helper.setText(R.id.head_content_tv, item.getContent());
                TextView textContent = helper.getView(R.id.head_content_tv);
                TextView textView = helper.getView(R.id.head_consult_tv);
                // A line count of 0 means it has not been measured yet. The post runs after
                // layout, when getLineCount is valid, and the count is cached on the item so later
                // binds apply it at once.
                if (item.getLineCount() == 0) {
                    textContent.post(new Runnable() {
                        @Override
                        public void run() {
                            item.setLineCount(textContent.getLineCount());
                            consultVisibility(textContent, textView, item.getLineCount());
                        }
                    });
                } else {
                    consultVisibility(textContent, textView, item.getLineCount());
                }
            }

            TextView supportTv = helper.getView(R.id.item_buttons_support_tv);
            if (item.getIs_supported() == 1) {
                ViewHelper.setCompoundDrawable(supportTv, R.mipmap.common_btn_like_n_copy, 0);
            } else {
                ViewHelper.setCompoundDrawable(supportTv, R.mipmap.common_btn_like_n, 0);
            }
            // A support count of "0" leaves only the icon. Repost and comment counts follow the
            // same rule, but a null or empty count there is written as is.
            if (item.getSupport_count().equals("0")) {
                helper.setText(R.id.item_buttons_support_tv, "");
            } else {
                helper.setText(R.id.item_buttons_support_tv, item.getSupport_count());
            }
            if (!TextUtils.isEmpty(item.getRepost_count()) && item.getRepost_count().equals("0")) {
                helper.setText(R.id.item_buttons_repost_tv, "");
            } else {
                helper.setText(R.id.item_buttons_repost_tv, item.getRepost_count());
            }

            if (!TextUtils.isEmpty(item.getComment_count()) && item.getComment_count().equals("0")) {
                helper.setText(R.id.item_buttons_comment_tv, "");
            } else {
                helper.setText(R.id.item_buttons_comment_tv, item.getComment_count());
            }
            switch (helper.getItemViewType()) {
                case 32:
                    MyGridView gridLayout = helper.getView(R.id.grid_view);
                    // Touches in the grid that miss every image open the post details with request
                    // code 914.
                    gridLayout.setOnTouchInvalidPositionListener(new OnTouchInvalidPositionListener() {
                        @Override
                        public boolean onTouchInvalidPosition() {
                            mActivity.startActivityForResult(new Intent(mActivity, DynamicDetailsActivity.class).putExtra("id", item.getId()), 914);
                            return false;
                        }
                    });
                    // Each holder's grid adapter is created once, and later binds only swap in the
                    // new image list.
                    if (gridLayout.getAdapter() == null) {
                        gridLayout.setAdapter(new DynamicGridAdapter(mContext, item.getWeibo_data().getImage()));
                    } else {
                        ((DynamicGridAdapter) gridLayout.getAdapter()).setDataList(gridLayout, item.getWeibo_data().getImage());
                    }
                    helper.getChildClickViewIds().add(R.id.grid_view);
                    break;
                case 517:
                    LinearLayout linLayout = helper.getView(R.id.item_images_lin);
                    retrievalSquareImageView(linLayout, helper, item.getWeibo_data().getImage());
                    break;

                case 513:
                    // The size string is "widthxheight", e.g. "1200x900" splits into 1200 and 900.
                    String[] strings = item.getWeibo_data().getImage().get(0).getSize().split("x");

                    ImageView imageView = helper.getView(R.id.item_img_one);
                    float width = Integer.parseInt(strings[0]);
                    float heigh = Integer.parseInt(strings[1]);
                    float ratio = width / heigh;
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    // With maxWidth 756 and maxHeight 540: "1200x900" is taller than 540, so ratio
                    // 1.333 gives width 720, and because it is landscape the height becomes 486
                    // (90% of 540). "800x1200" gives 360x540. "1000x400" is wider than 756, so it
                    // becomes 756x302. "300x200" keeps its own size.
                    if (heigh > maxHeight) {
                        int wi = (int) (maxHeight * ratio);
                        layoutParams.width = wi > maxWidth ? maxWidth : wi;
                        // Only images not clearly taller than wide (width above height minus 20)
                        // are shortened to 90% of maxHeight.
                        if (width > heigh - 20) {
                            layoutParams.height = (int) (maxHeight * 0.9);
                        } else {
                            layoutParams.height = maxHeight;
                        }
                    } else {
                        if (width > maxWidth) {
                            int hei = (int) (maxWidth / ratio);
                            layoutParams.width = maxWidth;
                            layoutParams.height = hei > maxHeight ? maxHeight : hei;
                        } else {
                            layoutParams.width = (int) width;
                            layoutParams.height = (int) heigh;
                        }
                    }

                    ImageLoader.with(mContext)
                            .load(item.getWeibo_data().getImage().get(0).getSmall())
                            .asBitmap()
                            .into(imageView);
                    // A tap on the single image is reported as a child click.
                    helper.addOnClickListener(R.id.item_img_one);
                    break;

                case 48:
                case 64:
                    ImageView repostImg = helper.getView(R.id.item_repost_img);
                    ImageLoader.with(mContext)
                            .load(item.getWeibo_data().getThumbnail())
                            .asBitmap()
                            .into(repostImg);
                    helper.setText(R.id.item_repost_tv, item.getWeibo_data().getTitle());
                    break;

            }
            // These click ids are registered for every post type, whether or not its layout
            // contains each view.
            helper.addOnClickListener(R.id.head_content_tv)
                    .addOnClickListener(R.id.item_buttons_support_tv)
                    .addOnClickListener(R.id.item_repost_lin)
                    .addOnClickListener(R.id.item_buttons_repost_tv)
                    .addOnClickListener(R.id.head_more_img)
                    .addOnClickListener(R.id.head_img)
                    .addOnClickListener(R.id.head_name_tv)
                    .addOnClickListener(R.id.gz_tv)
                    .addOnClickListener(R.id.circle_tv);
        }
    }

    /**
     * Adds one ImageView per badge URL: 15dp high, wrap-content width, 5dp left margin. A null
     * list leaves whatever badges the recycled row already had.
     */
    private void initBadgesItemView(LinearLayout badgesLin, ArrayList<String> data) {
        if (data != null) {
            badgesLin.removeAllViews();
            int size = data.size();
            int marigen = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_5);
            int mheight = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_15);
            for (int i = 0; i < size; i++) {
                ImageView iv = new ImageView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        mheight);
                params.leftMargin = marigen;
                badgesLin.addView(iv, params);
                ImageLoader.with(mContext)
                        .load(data.get(i))
                        .into(iv);
            }
        }
    }

    /**
     * More than 8 lines collapses the text to 5 and shows the toggle; 8 or fewer allows up to 8
     * lines and hides it. E.g. 10 lines gives 5 shown plus toggle, and 7 lines shows all 7.
     * getMaxLines needs API 16, so older devices only get the toggle change.
     */
    private void consultVisibility(TextView textContent, View textView, int lineCount) {
        if (lineCount > 8) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (textContent.getMaxLines() != 5) {
                    textContent.setMaxLines(5);
                }
            }
            textView.setVisibility(View.VISIBLE);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (textContent.getMaxLines() != 8) {
                    textContent.setMaxLines(8);
                }
            }
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Walks the five-image layout recursively and binds each SquareImageView to the image at index
     * + i, where i is the child's slot in its own group. Nested groups are searched the same way.
     * For example, squares in slots 0–2 of item_images_lin_child2 get images 2, 3 and 4.
     */
    private void retrievalSquareImageView(ViewGroup viewGroup, BaseViewHolder helper, final ArrayList<DynamicImageEntity> images) {
        int childCount = viewGroup.getChildCount();
        if (childCount > 0) {
            int index = 0;

            // the second row of the five-image layout starts at image 2
            if (viewGroup.getId() == R.id.item_images_lin_child2) {
                index = 2;
            }

            for (int i = 0; i < childCount; i++) {
                View childView = viewGroup.getChildAt(i);
                if (childView instanceof SquareImageView) {
                    // Slots that hold non-square views still count toward i, so the image index
                    // follows the child position, not a count of squares.
                    final int finalPosition = index + i;
                    ImageLoader.with(mContext).load(images.get(finalPosition).getSmall()).asBitmap().into((ImageView) childView);
                    helper.getChildClickViewIds().add(childView.getId());
                    childView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Every large image of the post is passed, along with the tapped
                            // image's index, so the viewer can page through all of them.
                            if (picList == null) {
                                picList = new ArrayList<>();
                            } else {
                                picList.clear();
                            }
                            for (DynamicImageEntity entity : images) {
                                picList.add(entity.getBig());
                            }
                            Intent intent = new Intent(mActivity, PhotoActivity.class);
                            intent.putExtra("pictures", picList).putExtra("index", finalPosition);
                            intent.putExtra("is_long_click", true);
                            StatusBarUtils.startActivityWithTransition(mActivity, view, intent);
                        }
                    });
                } else if (childView instanceof ViewGroup) {
                    retrievalSquareImageView((ViewGroup) childView, helper, images);
                }
            }
        }
    }

}
