/*
 * Popup opened from a Fragment, with actions to scan a code, to find friends through
 * SearchConditionActivity, and a background view that closes it. Scanning requests
 * PermissionConstants.PERMISSIONS[0] through RxPermissions. If the permission is granted it starts
 * CaptureActivity from the fragment for a result; otherwise it shows a toast.
 */
package com.lw.laowuclub.ui.pop;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.client.android.CaptureActivity;
import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.activity.search.SearchConditionActivity;
import com.lw.laowuclub.utils.PermissionConstants;
import com.lw.laowuclub.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class MessagePopupWindow extends ScalePopupWindow {

    @BindView(R.id.lin) LinearLayout lin;
    @BindView(R.id.dismiss_view) View dismissView;
    /**
     * Kept so the permission request uses its activity and the scan result returns to the
     * fragment.
     */
    private Fragment fragment;


    @OnClick(R.id.sweep_tv) public void sweepClick() {
        dismiss();
        // fragment.getActivity() must be non-null here, so the fragment must still be attached.
        new RxPermissions(fragment.getActivity())
                .request(PermissionConstants.PERMISSIONS[0])
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // Started from the fragment, so the result arrives at the fragment's
                            // onActivityResult with request code 0x9371, which the receiver has to
                            // match.
                            fragment.startActivityForResult(new Intent(context, CaptureActivity.class), 0x9371);
                        } else {
                            ToastUtils.show("扫描需要系统相机相关权限，请在应用管理中打开并重试");
                        }
                    }
                });
    }

    @OnClick(R.id.add_friend_tv) public void addFriendClick() {
        dismiss();
        context.startActivity(new Intent(context, SearchConditionActivity.class));
    }

    @OnClick(R.id.dismiss_view) public void dismissClick() {
        // Tapping the background calls dismissBefore rather than dismiss.
        dismissBefore();
    }

    public MessagePopupWindow(Fragment fragment) {
        // fragment.getContext() is read at construction, so the fragment must already be attached.
        super(fragment.getContext(), R.layout.pop_message);
        this.fragment = fragment;
        ButterKnife.bind(this, contentView);
        setupScale(lin, dismissView);
    }
}
