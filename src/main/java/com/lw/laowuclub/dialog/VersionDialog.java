/*
 * Shows the version name and HTML-formatted description of an available release, with buttons to
 * update or dismiss. Choosing update closes this dialog and opens an UpdateDialog with the release
 * URL, which starts downloading at once.
 */
package com.lw.laowuclub.dialog;

import android.app.Activity;
import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.data.VersionData;

public class VersionDialog extends BaseDialog {
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.content_tv)
    TextView contentTv;

    public VersionDialog(Activity activity, VersionData versionData) {
        super(activity, R.layout.dialog_version);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
        // Kept so okClick can read the download URL later.
        this.versionData=versionData;
        setDialogWidth((int) (MyData.width * 0.8f));
        nameTv.setText ("版本号："+versionData.getVersion_name ());
        contentTv.setText (Html.fromHtml (versionData.getDescription ()));
    }

    private VersionData versionData;
    @OnClick(R.id.ok_tv)
    public void okClick() {
        dismiss();
        new UpdateDialog ((Activity) context,versionData.getUrl ()).show ();
    }

    @OnClick(R.id.no_tv)
    public void noClick() {

        dismiss();
    }
}
