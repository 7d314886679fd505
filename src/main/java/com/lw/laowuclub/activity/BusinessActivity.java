/*
 * Shows one business's profile, identified by the "id" intent extra. loadData fetches details from
 * ApiClient2, fills the text views, collapses long text and rebuilds the gallery strip. Each
 * successful change ends by calling loadData again, so the screen reflects the server: a follow
 * toggle, a logo upload, a gallery upload or delete, or an OK result from an editing screen. The
 * business field holds the last parsed response, and most click handlers do nothing until it is
 * set. An is_admin value of 1 reveals edit, delete and add controls. Gallery uploads pass through
 * the shared MyData.pictureList and temporary files under BitmapUtils.rootPath.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.l;
import com.google.gson.e;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient2;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.BusinessData;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.dialog.PhotoPickDialog;
import com.lw.laowuclub.utils.BitmapUtils;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.MobclickAgentUtil;
import com.lw.laowuclub.utils.ShareUtils;
import com.lw.laowuclub.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;

public class BusinessActivity extends BaseActivity {

    @Bind(R.id.add_lin)
    LinearLayout addLin;
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.gz_tv)
    TextView gzTv;
    @Bind(R.id.fk_tv)
    TextView fkTv;
    @Bind(R.id.fans_tv)
    TextView fansTv;
    @Bind(R.id.address_tv)
    TextView addressTv;
    @Bind(R.id.new_tv)
    TextView newTv;
    @Bind(R.id.des_tv)
    TextView desTv;
    @Bind(R.id.des_edit_img)
    ImageView desEditImg;
    @Bind(R.id.logo_img)
    ImageView logoImg;
    @Bind(R.id.open_new_img)
    ImageView openNewImg;
    @Bind(R.id.open_des_img)
    ImageView openDesImg;

    /**
     * Last parsed detail response. It stays null until the first successful load, which is why
     * most click handlers check it first.
     */
    private BusinessData business;
    private String businessId;
    /**
     * Edge length in pixels of each gallery tile, a fifth of MyData.width; for example, a width of
     * 1080 gives 216.
     */
    private int itemSize;
    private LoadingDialog loadingDialog;
    private e gson;
    private LayoutInflater inflater;
    /**
     * These codes are compared against requestCode in onActivityResult. ADD and PICK go to
     * PhotoPickDialog for gallery photos, and the LOGO pair for the logo. REFRESH marks editing
     * screens whose OK result triggers a reload.
     */
    private final int REQUEST_PICTURE_ADD = 273;
    private final int REQUEST_PICTURE_PICK = 546;
    private final int REQUEST_REFRESH = 819;
    private final int REQUEST_LOGO_CAMERA = 1092;
    private final int REQUEST_LOGO_GALLERY = 1365;
    /**
     * Text longer than this many lines is clamped and gets an expand icon.
     */
    private int collapsedLines = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business);
        // loadData's callback writes into the bound views, so binding has to happen before init
        // and loadData.
        ButterKnife.bind(this);
        init();
        loadData();
    }

    private void init() {
        gson = new e();
        loadingDialog = new LoadingDialog(this);
        inflater = LayoutInflater.from(this);
        setLeftVisible(this);
        itemSize = MyData.width / 5;
        // businessId is passed as read to every API call and to each screen this one opens.
        businessId = getIntent().getStringExtra("id");
    }

    //获取信息
    private void loadData() {
        loadingDialog.show();
        ApiClient2.getInstance(this).getBusinessDetail(businessId, new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                // The dialog is dismissed first, before the reply code is checked, so it closes on
                // errors as well.
                loadingDialog.dismiss();
                if (code == 200) {
                    // Parses the whole result into BusinessData through GsonUtil and replaces any
                    // previous instance.
                    business = GsonUtil.fromJSONData(gson, result, BusinessData.class);
                    nameTv.setText(business.getName());
                    l.a(BusinessActivity.this).a(business.getLogo()).d().a(logoImg);
                    fkTv.setText(business.getView());
                    fansTv.setText(business.getFans());
                    // A non-empty address is shown. Otherwise admins see a prompt to enter one,
                    // and for other users the view keeps whatever text it already had.
                    if (!TextUtils.isEmpty(business.getAddress())) {
                        addressTv.setText(business.getAddress());
                    } else if (business.getIs_admin() == 1) {
                        addressTv.setText("请输入地址");
                    }
                    newTv.setText(business.getFadan());
                    desTv.setText(business.getIntro());

                    // is_follow 1 shows the followed label, and any other value shows the follow
                    // label.
                    if (business.getIs_follow() == 1) {
                        gzTv.setText("已关注");
                    } else {
                        gzTv.setText("＋关注");
                    }

                    // Line counts are known only after layout, so the check is posted to run once
                    // the view has been measured. For example, a 5-line text exceeds 3, is clamped
                    // to 3 lines and shows its expand icon.
                    newTv.post(new Runnable() {
                        @Override
                        public void run() {
                            if (newTv.getLineCount() > collapsedLines) {
                                newTv.setMaxLines(collapsedLines);
                                openNewImg.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                    desTv.post(new Runnable() {
                        @Override
                        public void run() {
                            if (desTv.getLineCount() > collapsedLines) {
                                desTv.setMaxLines(collapsedLines);
                                openDesImg.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                    // The gallery is rebuilt from scratch on every load, so uploads and deletes
                    // appear after the reload that follows them.
                    showGallery();

                    // Admins get the description edit icon and lose the follow button. Visibility
                    // is changed only in this branch, so non-admins keep the layout's defaults.
                    if (business.getIs_admin() == 1) {
                        desEditImg.setVisibility(View.VISIBLE);
                        gzTv.setVisibility(View.GONE);
                    }

                } else {
                    ApiErrorHandler.handleError(BusinessActivity.this, result);
                }
            }
        });
    }

    //关注/取消关注
    private void toggleFollow() {
        // The same followBusiness call serves both directions. business still holds the state from
        // before the call, so is_follow 0 means this tap followed and picks the matching toast.
        // loadData then refreshes the label.
        loadingDialog.show();
        ApiClient2.getInstance(this).followBusiness(businessId, new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                loadingDialog.dismiss();
                if (code == 200) {
                    if (business.getIs_follow() == 0) {
                        ToastUtil.makeToast(BusinessActivity.this, "关注成功");
                    } else {
                        ToastUtil.makeToast(BusinessActivity.this, "取消关注成功");
                    }
                    loadData();
                } else {
                    ApiErrorHandler.handleError(BusinessActivity.this, result);
                }
            }
        });
    }

    @OnClick(R.id.fb_lin)
    public void fbClick() {
        MobclickAgentUtil.setMobclickAgent(this, "d_1008");
        // Opens the bill screen with the id and admin flag. REQUEST_REFRESH makes an OK result
        // reload this page, and fdClick does exactly the same.
        if (business != null) {
            startActivityForResult(new Intent(BusinessActivity.this, BusinessBillActivity.class)
                    .putExtra("id", businessId).putExtra("is_admin", business.getIs_admin()), REQUEST_REFRESH);
        }
    }

    @OnClick(R.id.logo_img)
    public void logoClick() {
        if (business != null) {
            // Only admins may change the logo. The dialog receives the two logo request codes, so
            // its result lands in the LOGO branches of onActivityResult.
            if (business.getIs_admin() == 1) {
                new PhotoPickDialog(this, REQUEST_LOGO_CAMERA, REQUEST_LOGO_GALLERY, false, -1).show();
            }
        }
    }

    @OnClick(R.id.gz_tv)
    public void gzClick() {
        MobclickAgentUtil.setMobclickAgent(this, "d_1015");
        if (business != null) {
            toggleFollow();
        }
    }

    @OnClick(R.id.fk_lin)
    public void fangkeClick() {
        // fangkeClick and fansClick open the same VisitorActivity. type 0 here and 1 in fansClick
        // tell the two lists apart, and neither handler needs business to be loaded.
        startActivity(new Intent(BusinessActivity.this, VisitorActivity.class)
                .putExtra("type", 0).putExtra("companyid", businessId));
    }

    @OnClick(R.id.fans_lin)
    public void fansClick() {
        startActivity(new Intent(BusinessActivity.this, VisitorActivity.class)
                .putExtra("type", 1).putExtra("companyid", businessId));
    }

    @OnClick(R.id.fd_tv)
    public void fdClick() {
        MobclickAgentUtil.setMobclickAgent(this, "d_1008");
        if (business != null) {
            startActivityForResult(new Intent(BusinessActivity.this, BusinessBillActivity.class)
                    .putExtra("id", businessId).putExtra("is_admin", business.getIs_admin()), REQUEST_REFRESH);
        }
    }

    @OnClick(R.id.address_tv)
    public void addressClick() {
        if (business != null) {
            // Passes the current address so the edit screen can prefill it. The admin flag decides
            // there whether it may be edited.
            startActivityForResult(new Intent(BusinessActivity.this, BusinessAddressActivity.class)
                    .putExtra("id", businessId).putExtra("is_admin", business.getIs_admin())
                    .putExtra("address", business.getAddress()), REQUEST_REFRESH);
        }
    }

    @OnClick(R.id.open_new_img)
    public void openNewClick() {
        // Lifts the 3-line clamp and hides the icon. A later reload re-runs the posted check,
        // which clamps the text again if it is still long.
        newTv.setMaxLines(Integer.MAX_VALUE);
        openNewImg.setVisibility(View.GONE);
    }

    @OnClick(R.id.open_des_img)
    public void openDesClick() {
        desTv.setMaxLines(Integer.MAX_VALUE);
        openDesImg.setVisibility(View.GONE);
    }

    @OnClick(R.id.des_edit_img)
    public void desEditClick() {
        MobclickAgentUtil.setMobclickAgent(this, "d_1014");
        if (business != null) {
            // The current intro is passed so the editor can prefill it, and an OK result reloads
            // this page.
            startActivityForResult(new Intent(BusinessActivity.this, BusinessEditActivity.class)
                    .putExtra("id", businessId).putExtra("intro", business.getIntro()), REQUEST_REFRESH);
        }
    }

    @OnClick(R.id.share_tv)
    public void shareClick() {
        MobclickAgentUtil.setMobclickAgent(this, "d_1026");
        // Does nothing when the response carried no share data.
        if (business != null && business.getShare() != null) {
            ShareUtils.getInstance().openShare(this, business.getShare());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only OK results are handled, so a cancelled pick or edit changes nothing.
        if (resultCode == RESULT_OK) {
            // A camera shot for the gallery is added to the shared list and then falls through to
            // the upload below. Any other unmatched OK code, including REQUEST_PICTURE_PICK, also
            // goes straight to the upload using whatever MyData.pictureList already holds.
            if (requestCode == REQUEST_PICTURE_ADD) {
                MyData.pictureList.add(BitmapUtils.getFile().getPath());
            } else if (requestCode == REQUEST_REFRESH) {
                //信息有修改
                loadData();
                // The returns in these branches keep them away from the gallery upload that
                // follows the chain.
                return;
            } else if (requestCode == REQUEST_LOGO_CAMERA) {
                //拍摄logo
                uploadLogo(BitmapUtils.getFile().getPath());
                return;
            } else if (requestCode == REQUEST_LOGO_GALLERY) {
                //选择logo
                uploadLogo(intent.getStringExtra("path"));
                return;
            }

            // The upload runs off the main thread, and the dialog shown here is dismissed in
            // uploadPictures' callback.
            loadingDialog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    uploadPictures();
                }
            }).start();
        }
    }

    //上传logo
    private void uploadLogo(final String path) {
        // An unusable image is rejected before any dialog or thread starts.
        if (BitmapUtils.isBitmapNull(path)) {
            ToastUtil.makeToast(BusinessActivity.this, "图片不可用");
        } else {
            loadingDialog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ApiClient2.getInstance(BusinessActivity.this).uploadLogo(businessId, path, new ResultCallback() {
                        @Override
                        public void getResult(String result, int code) {
                            loadingDialog.dismiss();
                            if (code == 200) {
                                ToastUtil.makeToast(BusinessActivity.this, "LOGO上传成功");
                                // On success, the temporary files under rootPath are deleted
                                // before the reload.
                                BitmapUtils.deleteFile(new File(BitmapUtils.rootPath));
                                loadData();
                            } else {
                                ApiErrorHandler.handleError(BusinessActivity.this, result);
                            }
                        }
                    });
                }
            }).start();
        }
    }

    //上传图片
    private void uploadPictures() {
        // Sends every path in MyData.pictureList in one call for this business.
        ApiClient2.getInstance(BusinessActivity.this).uploadGallery(businessId, MyData.pictureList, new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                loadingDialog.dismiss();
                // The list is emptied whether or not the upload succeeded, so after a failure the
                // photos have to be picked again.
                MyData.pictureList.clear();
                if (code == 200) {
                    ToastUtil.makeToast(BusinessActivity.this, "上传成功");
                    BitmapUtils.deleteFile(new File(BitmapUtils.rootPath));
                    loadData();
                } else {
                    ApiErrorHandler.handleError(BusinessActivity.this, result);
                }
            }
        });
    }

    //删除企业图库图片
    private void deleteGalleryImage(final String imgId) {
        loadingDialog.show();
        // imgId is the gallery item id that showGallery stored in the delete icon's tag.
        ApiClient2.getInstance(this).deleteGalleryImage(businessId, imgId, new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                loadingDialog.dismiss();
                if (code == 200) {
                    ToastUtil.makeToast(BusinessActivity.this, "删除成功");
                    loadData();
                } else {
                    ApiErrorHandler.handleError(BusinessActivity.this, result);
                }
            }
        });
    }

    //加载企业图库
    private void showGallery() {
        // Clears the previous tiles, including the add button, before rebuilding.
        addLin.removeAllViews();
        // getGallery is dereferenced without a null check. An empty list yields no image tiles,
        // only the add button for admins.
        int size = business.getGallery().size();
        // Thumbnails are displayed, while this list collects the getImage values in the same order
        // for the big-picture viewer.
        final ArrayList<String> pictures = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            final BusinessData.GalleryData data = (BusinessData.GalleryData) business.getGallery().get(i);
            final String path = data.getThumb();
            pictures.add(data.getImage());
            View view = inflater.inflate(R.layout.item_picture, null);
            // Each tile is itemSize square, with 5-pixel margins on the left and right.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemSize, itemSize);
            layoutParams.setMargins(5, 0, 5, 0);
            view.setLayoutParams(layoutParams);
            view.setTag(path);
            ImageView img = (ImageView) view.findViewById(R.id.item_img);
            ImageView canImg = (ImageView) view.findViewById(R.id.choose_img);
            canImg.setImageResource(R.drawable.remove_img_icon);
            // The gallery item id rides on the delete icon's tag and is read back in its click
            // listener.
            canImg.setTag(data.getId());
            // Only admins see the delete icon, and for everyone else it keeps the layout's
            // visibility.
            if (business.getIs_admin() == 1) {
                canImg.setVisibility(View.VISIBLE);
            }
            canImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteGalleryImage((String) view.getTag());
                }
            });
            l.a(this).a(path).d().a(img);
            // The tile's position is stored as the image view's id, so the click listener can pass
            // it as the viewer's start index. For example, the third tile gets id 2 and opens the
            // viewer at pictures index 2.
            img.setId(i);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(BusinessActivity.this, BigPictureActivity.class)
                            .putStringArrayListExtra("picture", pictures).putExtra("index", view.getId()));
                }
            });
            addLin.addView(view);
        }
        // The add button appears only for admins while the gallery holds fewer than 10 images.
        // With 10 or more, none is added.
        if (business.getIs_admin() == 1 && size < 10) {
            addAddPictureButton(size);
        }
    }

    //添加图库中‘添加’按钮
    private void addAddPictureButton(final int count) {
        ImageView imageView = new ImageView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemSize, itemSize);
        layoutParams.setMargins(5, 0, 5, 0);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(R.drawable.icon_add_img);
        imageView.setTag("add");
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Limits the picker to the remaining slots: for example, 7 existing images allow 3
                // more. count is fixed when the button is built, which happens again on every
                // reload.
                PictureActivity.maxCount = 10 - count;
                MobclickAgentUtil.setMobclickAgent(BusinessActivity.this, "d_1013");
                new PhotoPickDialog(BusinessActivity.this, REQUEST_PICTURE_ADD, REQUEST_PICTURE_PICK,
                        true, -1).show();
            }
        });
        addLin.addView(imageView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Shared state is reset when the screen is destroyed. The picture list is emptied and the
        // files under rootPath are deleted.
        MyData.pictureList.clear();
        BitmapUtils.deleteFile(new File(BitmapUtils.rootPath));
    }
}
