package com.lw.laowuclub.dialog;

import android.support.v4.app.Fragment;
import android.view.View;

import com.lw.laowuclub.R;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.utils.BitmapUtils;

public class CameraDialog extends BaseDialog {
    public CameraDialog(Fragment fragment, int PHOTO_GRAPH,int PHOTO_LOCAL) {
        super(fragment.getActivity(), R.layout.dialog_camera);
        setDialogWidth(MyData.width);
        setAnima(true);
        this.findViewById(R.id.camera_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BitmapUtils.intentMediaStore(fragment, true, PHOTO_GRAPH);
                dismiss();
            }
        });
        this.findViewById(R.id.album_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BitmapUtils.intentMediaStore(fragment, false, PHOTO_LOCAL);
                dismiss();
            }
        });
        this.findViewById(R.id.no_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
