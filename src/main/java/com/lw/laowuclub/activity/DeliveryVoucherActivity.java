/*
 * Lets the user collect up to ten photos for the record whose id arrives in the launching intent's
 * "id" extra, shows them in a grid, and uploads them after a confirmation dialog. The photo paths
 * live in the shared static MyData.pictureList, which is cleared on creation and on destruction.
 * The grid adapter reads that list for every cell, cell taps remove or preview entries, and
 * onActivityResult appends new ones. Submitting shows a loading dialog and calls submitVoucher on
 * a new thread; result code 200 finishes the screen with RESULT_OK, and any other code shows the
 * returned message and keeps the screen open.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.dialog.PhotoPickDialog;
import com.lw.laowuclub.dialog.ConfirmDialogBuilder;
import com.lw.laowuclub.utils.BitmapUtils;
import com.lw.laowuclub.utils.ToastUtil;
import com.lw.laowuclub.view.WidthImageView;

public class DeliveryVoucherActivity extends BaseActivity {
    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.all_title_right_tv)
    TextView allTitleRightTv;
    @Bind(R.id.grid_view)
    GridView gridView;


    /**
     * Value of the intent's "id" extra, sent with the photos on upload; null if the extra was
     * absent.
     */
    private String voucherId;
    private GridAdapter adapter;
    private LoadingDialog loadingDialog;


    /**
     * Request code passed to the photo picker dialog; onActivityResult adds a photo only for this
     * code, and its switch needs these to be compile-time constants.
     */
    private final int pictureRequestCode = 8994;
    private final int dialogRequestCode = 12851;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_voucher);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        setLeftVisible(this);
        // Starting empty keeps photos left in the shared static list by another screen from being
        // shown or uploaded here.
        MyData.pictureList.clear();
        allTitleNameTv.setText("送人凭证");
        allTitleRightTv.setText("提交");
        voucherId = getIntent().getStringExtra("id");
        adapter = new GridAdapter();
        gridView.setAdapter(adapter);
        loadingDialog = new LoadingDialog(this);
        // Sets the static cap that the add tile checks before opening the picker.
        PictureActivity.maxPictures = 10;

    }

    @OnClick(R.id.all_title_right_tv)
    public void rightClick() {
        // An empty list only produces a toast, so the confirm dialog and upload are reached only
        // with at least one photo.
        if (MyData.pictureList.size() == 0) {
            ToastUtil.makeToast(this, "请上传送人凭证");

        } else {
            new ConfirmDialogBuilder(this)
                    .setTitle("提示")
                    .setMessage( "提交完协议照片以后就是结束本次劳务圈的交易保护。保证金退回双方账户，请再次确认。")
                    .setNegativeButton("取消")
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingDialog.show();
                            // The upload runs on a separate thread, and the loading dialog shown
                            // just before it is dismissed in the result callback.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    submitVoucher();
                                }
                            }).start();
                        }
                    })
                    .show();
        }

    }

    private void submitVoucher() {
        // The result code returned to the callback decides whether the screen closes or stays open
        // for another try.
        ApiClient.getApi(this).uploadVoucher(voucherId, MyData.pictureList, new ResultCallback() {
            @Override
            public void getResult(String message, int code) {
                loadingDialog.dismiss();
                if (code == 200) {
                    ToastUtil.makeToast(DeliveryVoucherActivity.this, "提交成功");
                    // RESULT_OK tells the launching screen that the upload succeeded; onDestroy
                    // then clears the shared list.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.makeToast(DeliveryVoucherActivity.this, message);
                }
            }
        });
    }

    public class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public GridAdapter() {
            inflater = LayoutInflater.from(DeliveryVoucherActivity.this);
        }

        @Override
        public int getCount() {
            // One extra cell beyond the photos is the add tile, so an empty list still shows one
            // cell; with 3 photos, positions 0 to 2 are photos and position 3 is the add tile.
            return MyData.pictureList.size() + 1;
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_picture, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Photo cells show the removal icon over the image, while the add tile hides the icon
            // and shows the add drawable.
            if (position < MyData.pictureList.size()) {
                holder.chooseImg.setImageResource(R.drawable.remove_img_icon);
                holder.chooseImg.setVisibility(View.VISIBLE);
                Glide.with(DeliveryVoucherActivity.this).load(MyData.pictureList.get(position)).d().into(holder.itemImg);
            } else {
                holder.chooseImg.setVisibility(View.GONE);
                Glide.with(DeliveryVoucherActivity.this).load(R.drawable.icon_add_img).d().into(holder.itemImg);
            }
            // The listener is set on every cell, but the icon is GONE on the add tile, so removal
            // is only triggered from a photo cell; it drops that index and redraws the grid.
            holder.chooseImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyData.pictureList.remove(position);
                    adapter.notifyDataSetChanged();

                }
            });
            holder.itemImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a photo opens the full-size viewer at that index with the whole
                    // list; tapping the add tile opens the picker only while the list is below the
                    // cap.
                    if (position < MyData.pictureList.size()) {
                        startActivity(new Intent(DeliveryVoucherActivity.this, BigPictureActivity.class)
                                .putStringArrayListExtra("picture", MyData.pictureList)
                                .putExtra("index", position));
                    } else {
                        if (MyData.pictureList.size() < PictureActivity.maxPictures) {
                            PhotoPickDialog selectPhotoDialog = new PhotoPickDialog(DeliveryVoucherActivity.this, pictureRequestCode, dialogRequestCode, true, -1);
                            selectPhotoDialog.show();
                        } else {
                            ToastUtil.makeToast(DeliveryVoucherActivity.this, "最多可选10张");
                        }

                    }
                }
            });

            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.item_img)
            WidthImageView itemImg;
            @Bind(R.id.choose_img)
            ImageView chooseImg;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave both the list and the grid untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case pictureRequestCode:
                    // The picked photo's path comes from BitmapUtils.getFile(), not from the
                    // returned intent, so data is not read here.
                    String fileName = BitmapUtils.getFile().getPath();
                    MyData.pictureList.add(fileName);

                    break;
                default:
                    break;
            }
            // Redraws after any OK result, so a new photo appears just before the add tile.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared static list so the next screen that uses it starts empty.
        MyData.pictureList.clear();
    }
}
