/*
 * Shows the pictures in the static MyData.pictureList as a grid and lets the user open, remove or
 * add them. GridAdapter reads that list directly on every call, so the grid and the title count
 * reflect whatever the list holds, including changes made by other screens that share it. After a
 * removal the count and the adapter are refreshed by hand. The trailing cell opens a
 * PhotoPickDialog, and any successful result sets RESULT_OK and closes the screen.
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

import com.bumptech.glide.l;
import com.lw.laowuclub.R;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.dialog.PhotoPickDialog;
import com.lw.laowuclub.utils.BitmapUtils;
import com.lw.laowuclub.utils.ToastUtil;
import com.lw.laowuclub.view.WidthImageView;

public class PublishPhotoActivity extends BaseActivity {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.grid_view)
    GridView gridView;
    private GridAdapter adapter;
    /**
     * Distinct request codes handed to PhotoPickDialog; only the first one is matched in
     * onActivityResult.
     */
    private final int takePhotoRequestCode = 8738, pickPhotoRequestCode = 13107;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        isFlags = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_photo);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setLeftVisible(this);
        // Shows the list size followed by a unit suffix, e.g. 3 pictures give "3张".
        allTitleNameTv.setText(MyData.pictureList.size() + "张");
        adapter = new GridAdapter();
        gridView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, whatever its request code, sets RESULT_OK and finishes; a cancelled
        // result leaves the screen open and unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case takePhotoRequestCode:
                    MyData.pictureList.add(BitmapUtils.getFile().getPath());
                    break;
            }
            setResult(RESULT_OK);
            finish();
        }
    }

    public class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public GridAdapter() {
            inflater = LayoutInflater.from(PublishPhotoActivity.this);
        }

        // One extra cell at the end for the "add picture" button
        @Override
        public int getCount() {
            return MyData.pictureList.size() + 1;
        }

        @Override
        public Object getItem(int i) {
            // getView reads pictures straight from MyData.pictureList, so getItem and getItemId
            // only return fixed values.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Cells are recycled: a cell is inflated only when the grid passes no old view, and
            // its holder is kept in the view's tag.
            if (view == null) {
                view = inflater.inflate(R.layout.item_picture, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // With 2 pictures, positions 0 and 1 show pictures with a visible remove icon, and
            // position 2 equals the size, so it becomes the add cell with chooseImg hidden.
            if (position < MyData.pictureList.size()) {
                holder.chooseImg.setImageResource(R.drawable.remove_img_icon);
                holder.chooseImg.setVisibility(View.VISIBLE);
                l.a(PublishPhotoActivity.this).a(MyData.pictureList.get(position)).d().a(holder.itemImg);
            } else {
                holder.chooseImg.setVisibility(View.GONE);
                l.a(PublishPhotoActivity.this).a(Integer.valueOf(R.drawable.icon_add_img)).d().a(holder.itemImg);
            }
            // Listeners are replaced on each getView call, so each one captures this call's
            // position; a removal shifts later pictures down one index, which is why the title and
            // the adapter are refreshed at once.
            holder.chooseImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyData.pictureList.remove(position);
                    allTitleNameTv.setText(MyData.pictureList.size() + "张");
                    adapter.notifyDataSetChanged();
                    setResult(RESULT_OK);
                }
            });
            holder.itemImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (position < MyData.pictureList.size()) {
                        startActivity(new Intent(PublishPhotoActivity.this, BigPictureActivity.class).putStringArrayListExtra("picture", MyData.pictureList).putExtra("index", position));
                    } else {
                        // PictureActivity.maxPictureCount is static and other screens assign it
                        // too (PullDisputeActivity sets it to 4).
                        if (MyData.pictureList.size() < PictureActivity.maxPictureCount)
                            new PhotoPickDialog(PublishPhotoActivity.this, takePhotoRequestCode, pickPhotoRequestCode, true, -1).show();
                        else
                            ToastUtil.makeToast(PublishPhotoActivity.this, "最多可选10张");
                    }
                }
            });
            return view;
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
}
