/*
 * Blurred menu dialog for choosing what to publish. Each of three entries opens its own publish
 * screen and records an analytics event, while the close icon does nothing more. Every click,
 * including the close icon, ends by dismissing the dialog.
 */
package com.lw.laowuclub.ui.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.activity.publish.PublishActivity;
import com.lw.laowuclub.ui.activity.publish.PublishConfessionActivity;
import com.lw.laowuclub.ui.activity.publish.PublishRecruitActivity;
import com.umeng.analytics.MobclickAgent;

public class PublishDialog extends BaseBlurDialog {
  public PublishDialog(Context context) {
    super(context, R.layout.dialog_publish);
    ButterKnife.bind(this);
  }

  @OnClick({R.id.dynamic_tv, R.id.close_img, R.id.recruit_tv, R.id.confession_tv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.dynamic_tv:
        startActivityClass(PublishActivity.class);
        // The event is recorded after the screen is started, using the context held by the base
        // dialog.
        MobclickAgent.onEvent(mContext, "publish003");
        break;
      // No action here; only the shared dismiss below applies.
      case R.id.close_img:
        break;
      case R.id.recruit_tv:
        startActivityClass(PublishRecruitActivity.class);
        MobclickAgent.onEvent(mContext, "publish001");
        break;
      case R.id.confession_tv:
        startActivityClass(PublishConfessionActivity.class);
        MobclickAgent.onEvent(mContext, "publish002");
        break;
    }
    dismiss();
  }
}
