/*
 * Lets the user pick up to maxSize images from the device's image folders and returns their paths
 * to the calling screen. Folders arrive asynchronously from ContactsLoader, and the folder at
 * index fills a three-column grid. Tapping a cell opens PhotoActivity over the whole folder, while
 * tapping the cell's select area toggles that picture in selectList, which survives folder
 * switches and keeps a 1-based pick order. PictureDirDialog reports a newly chosen folder through
 * handler, and the right title button returns the selected paths as the result.
 */
package com.lw.laowuclub.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.entity.ImageDirEntity;
import com.lw.laowuclub.net.entity.PictureEntity;
import com.lw.laowuclub.ui.adapter.PictureAdapter;
import com.lw.laowuclub.ui.dialog.PictureDirDialog;
import com.lw.laowuclub.utils.ContactsLoader;
import com.lw.laowuclub.utils.StatusBarUtils;
import com.lw.laowuclub.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class PictureActivity extends BaseActivity {

    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.title_layout_tv_right)
    TextView titleLayoutTvRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.dir_tv)
    TextView dirTv;
    @BindView(R.id.preview_tv)
    TextView previewTv;
    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;

    /**
     * Pictures in the order the user picked them; the same entity objects held by the folder
     * lists, so their select flag and index show directly in the grid.
     */
    private ArrayList<PictureEntity> selectList;
    /**
     * All image folders, null until the loader's callback runs.
     */
    private ArrayList<ImageDirEntity> list;
    /**
     * Position in list of the folder on display; every click handler reads the current folder
     * through it.
     */
    private int index = 0;
    private PictureAdapter adapter;
    /**
     * Selection cap shared by every instance because it is static; the add branch refuses a new
     * pick once selectList already holds this many.
     */
    public static int maxSize = 10;

    @Override
    protected void initVariables() {

    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_picture;
    }

    @Override
    protected void initViews() {
        titleLayoutTv.setText("选择图片");
        setLeftBackClick(titleLayoutLeftImg);

        titleLayoutTvRight.setVisibility(View.VISIBLE);
        titleLayoutTvRight.setText("完成");

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        selectList = new ArrayList<>();

        // The callback stores the folders and builds the adapter only if a folder exists at index,
        // so an empty result leaves the grid without an adapter.
        ContactsLoader.getInstance().loadImageDirs(this, new Consumer<ArrayList<ImageDirEntity>>() {
            @Override
            public void accept(ArrayList<ImageDirEntity> list) throws Exception {
                PictureActivity.this.list = list;
                if(PictureActivity.this.list.size() > index) {
                    ImageDirEntity entity = PictureActivity.this.list.get(index);
                    adapter = new PictureAdapter(entity.getList());
                    recyclerView.setAdapter(adapter);
                    dirTv.setText(entity.getName());
                }
            }
        });

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Collects every path of the current folder, not only the selected ones, so the
                // viewer can page through the folder starting at the tapped position.
                ArrayList<String> list = new ArrayList<>();
                for(PictureEntity entity : PictureActivity.this.list.get(index).getList()) {
                    list.add(entity.getPath());
                }
                Intent intent = new Intent(PictureActivity.this, PhotoActivity.class);
                intent.putExtra("pictures", list).putExtra("index", position);
                StatusBarUtils.startActivityWithTransition(PictureActivity.this, view, intent);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // position indexes the current folder's list, which is the data the adapter was
                // given for that folder.
                PictureEntity entity = PictureActivity.this.list.get(index).getList().get(position);
                switch (view.getId()) {
                    case R.id.select_relative:
                        if(entity.isSelect()) {
                            entity.setSelect(false);
                            if(selectList.contains(entity)) {
                                selectList.remove(entity);
                            }
                        } else {
                            // Checked before the flag is set, so with 10 picked and maxSize 10 an
                            // eleventh tap only shows the toast and changes nothing.
                            if(selectList.size() >= maxSize) {
                                ToastUtils.show("最多可选" + maxSize + "张");
                                return;
                            }
                            entity.setSelect(true);
                            if(!selectList.contains(entity)) {
                                selectList.add(entity);
                            }
                        }
                        // Renumbers the picks from 1 so the order has no gaps: if A, B and C hold
                        // 1, 2 and 3 and B is removed, A keeps 1 and C becomes 2.
                        int size = selectList.size();
                        for(int i=0; i<size; i++) {
                            selectList.get(i).setIndex(i + 1);
                        }
                        // Redraws the whole grid, since a removal can change the numbers on cells
                        // other than the tapped one.
                        adapter.notifyDataSetChanged();
                        // Shows the pick count on the done button, e.g. "(3)" after three picks,
                        // and switches the preview label's colour by whether anything is picked.
                        if(size == 0) {
                            titleLayoutTvRight.setText("完成");
                            previewTv.setTextColor(getResources().getColor(R.color.colorGreyMedium));
                        } else {
                            titleLayoutTvRight.setText("完成(" + size + ")");
                            previewTv.setTextColor(getResources().getColor(R.color.colorRed));
                        }
                        break;
                }
            }
        });
    }

    @OnClick(R.id.title_layout_tv_right)
    public void rightClick() {
        // With nothing picked the screen stays open and only a toast is shown.
        if(selectList.size() == 0) {
            ToastUtils.show("请选择图片");
        } else {
            ArrayList<String> arrayList = new ArrayList<>();
            for(PictureEntity entity : selectList) {
                arrayList.add(entity.getPath());
            }
            Intent intent = new Intent();
            // Paths go back in pick order under the key "data" with RESULT_OK.
            intent.putExtra("data", arrayList);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @OnClick(R.id.dir_tv)
    public void dirClick() {
        // The dialog opens only after the loader has supplied at least one folder.
        if(list != null && list.size() > 0) {
            new PictureDirDialog(this, list, index, handler).show();
        }
    }

    /**
     * Receives the folder choice from PictureDirDialog, which carries the chosen position in arg1.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Choosing the folder already shown does nothing; otherwise the grid swaps to the new
            // folder's pictures and scrolls back to the top.
            if(msg.arg1 != index) {
                index = msg.arg1;
                ImageDirEntity entity = list.get(index);
                adapter.setNewData(entity.getList());
                dirTv.setText(entity.getName());
                recyclerView.scrollToPosition(0);
            }
        }
    };


    @OnClick(R.id.preview_tv)
    public void previewClick() {
        // Preview does nothing until at least one picture is picked.
        if(selectList.size() == 0) {
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        for(PictureEntity entity : selectList) {
            list.add(entity.getPath());
        }
        // Unlike a grid tap, no "index" extra is sent, and only the picked paths are passed.
        startActivity(new Intent(this, PhotoActivity.class).putExtra("pictures", list));
    }

    @Override
    protected void loadData() {

    }

}
