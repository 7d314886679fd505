/*
 * Shows a bottom sheet, as wide as the screen and 60% of its height, that lists the given image
 * folders, with the entry at index passed to PictureDirAdapter. Tapping a row sends its position
 * to the caller's Handler in arg1 and closes the dialog.
 */
package com.lw.laowuclub.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.entity.ImageDirEntity;
import com.lw.laowuclub.ui.adapter.PictureDirAdapter;
import com.lw.laowuclub.ui.method.SpacesItemDecoration;
import com.lw.laowuclub.utils.StatusBarUtils;

import java.util.ArrayList;

public class PictureDirDialog extends BaseDialog {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ArrayList<ImageDirEntity> list;
    private int index;
    private Handler handler;

    public PictureDirDialog(Context context, ArrayList<ImageDirEntity> list, int index, Handler handler) {
        super(context, R.layout.dialog_picture_dir);
        this.list = list;
        this.index = index;
        this.handler = handler;

        ButterKnife.bind(this);
        setDialogWidth(StatusBarUtils.getScreenWidth());
        // On a screen 2000 pixels tall, the dialog is 1200 pixels high.
        setDialogHeight((int)(StatusBarUtils.getScreenHeight() * 0.6f));
        setBottomAnimation();
        initView();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1, R.color.colorLine));
        recyclerView.setAdapter(new PictureDirAdapter(list, index));

        // The position is the tapped row's index in the adapter built from list, so the caller can
        // index straight into the same list.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A fresh Message with only arg1 set; the caller's Handler decides what it means.
                Message message = new Message();
                message.arg1 = position;
                handler.sendMessage(message);
                dismiss();
            }
        });
    }

}
