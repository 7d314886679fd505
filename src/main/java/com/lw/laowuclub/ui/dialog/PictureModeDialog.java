/*
 * Lets the user get a picture from the camera, the system picker or PictureActivity. It can be
 * opened from an Activity or a Fragment, and each launch goes through whichever host is set, using
 * one of the request codes, so the result returns to that host. The camera path writes to a new
 * file held in mFile and read back through getFile(). saveFile and restoreFile carry that path
 * across recreation of the host.
 */
package com.lw.laowuclub.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.activity.PictureActivity;
import com.lw.laowuclub.utils.FileUtils;
import com.lw.laowuclub.utils.StatusBarUtils;

import java.io.File;

public class PictureModeDialog extends BaseDialog {

    /**
     * Only one of these is set, by the constructor used; the other stays null.
     */
    private Activity mActivity;
    private Fragment mFragment;

    public PictureModeDialog(Activity context) {
        super(context, R.layout.dialog_picture_mode);
        this.mActivity = context;
        init();
    }

    public PictureModeDialog(Fragment fragment) {
        super(fragment.getActivity(), R.layout.dialog_picture_mode);
        this.mFragment = fragment;
        init();
    }

    /**
     * Request codes passed to startActivityForResult; the host gets the same code back with the
     * result.
     */
    public static final int REQUEST_CAMERA = 13348;
    public static final int REQUEST_SYSTEM = 17187;
    public static final int REQUEST_CUSTOM = 21044;
    public static final int REQUEST_CROP = 38467;

    /**
     * When true, the album button opens PictureActivity instead of the system picker.
     */
    private boolean isMyStartPicture;
    public void setMyStartPicture(boolean isMyStartPicture) {
        this.isMyStartPicture = isMyStartPicture;
    }

    private void init() {
        ButterKnife.bind(this);
        setDialogWidth(StatusBarUtils.getScreenWidth());
        setBottomAnimation();
    }

    @OnClick(R.id.camera_tv)
    public void cameraClick() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Every tap makes a new file and passes its Uri as EXTRA_OUTPUT, so the camera writes the
        // photo into that file.
        mFile = FileUtils.getInstance().createImageFile();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFile));
        if(mActivity != null) {
            mActivity.startActivityForResult(intent, REQUEST_CAMERA);
        } else if(mFragment != null) {
            mFragment.startActivityForResult(intent, REQUEST_CAMERA);
        }

        // Dismissed after launching; mFile stays reachable through getFile().
        dismiss();
    }

    private File mFile;
    public File getFile() {
        return mFile;
    }

    /**
     * Called from the caller's onSaveInstanceState, so the file outlives the caller being
     * recreated while the camera, album or crop is open.
     */
    public static void saveFile(PictureModeDialog dialog, Bundle outState) {
        // Nothing is written when there is no dialog or no file yet.
        if (dialog != null && dialog.mFile != null) {
            outState.putString("picture_mode_file", dialog.mFile.getPath());
        }
    }

    /**
     * Called from the caller's onRestoreInstanceState. Returns a dialog whose getFile() is the
     * saved file, made when the caller has none yet.
     */
    public static PictureModeDialog restoreFile(PictureModeDialog dialog, Activity activity, Bundle savedInstanceState) {
        String path = savedInstanceState.getString("picture_mode_file");
        if (path != null) {
            // A recreated host may not have a dialog yet, so one is built from the activity to
            // hold the file.
            if (dialog == null) {
                dialog = new PictureModeDialog(activity);
            }
            dialog.mFile = new File(path);
        }
        return dialog;
    }

    @OnClick(R.id.album_tv)
    public void albumClick() {
        if(isMyStartPicture) {
            if(mActivity != null) {
                mActivity.startActivityForResult(new Intent(mActivity, PictureActivity.class), REQUEST_CUSTOM);
            } else if(mFragment != null) {
                mFragment.startActivityForResult(new Intent(mFragment.getContext(), PictureActivity.class), REQUEST_CUSTOM);
            }
        } else {
            // The picker branch also makes a new file, which replaces any earlier file in mFile.
            mFile = FileUtils.getInstance().createImageFile();
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            if (mActivity != null) {
                mActivity.startActivityForResult(intent, REQUEST_SYSTEM);
            } else if (mFragment != null) {
                mFragment.startActivityForResult(intent, REQUEST_SYSTEM);
            }
        }
        dismiss();
    }

    @OnClick(R.id.no_tv)
    public void noClick() {
        dismiss();
    }
}
