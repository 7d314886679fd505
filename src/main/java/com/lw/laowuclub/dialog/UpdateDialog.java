/*
 * Shows a dialog that downloads a file from the given URL into the download folder of external
 * storage, then opens it as an Android package to install. The constructor binds the views and
 * starts DownloadThread at once. That thread reads the file in 1 KB chunks and posts MSG_PROGRESS
 * and MSG_FINISH to the handler. The handler refreshes the size label, percentage and seek bar,
 * and on finish calls installApk. The fields progress, sizeText, downloadDir and cancelled are
 * shared between the worker thread, the handler and the no-button callback.
 */
package com.lw.laowuclub.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;

public class UpdateDialog extends BaseDialog {

    private static final int MSG_PROGRESS = 1, MSG_FINISH = 2;
    @Bind(R.id.seek_bar)
    SeekBar seekBar;

    @Bind(R.id.size_tv)
    TextView sizeTv;
    @Bind(R.id.code_tv)
    TextView codeTv;
    private String url, fileName, downloadDir,sizeText;
    private boolean cancelled = false;
    /**
     * Created with the dialog, so messages are handled on the creating thread's looper, where the
     * views set by the worker's values can be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PROGRESS:
                    sizeTv.setText (sizeText);
                    codeTv.setText (progress+"%");
                    seekBar.setProgress (progress);
                    break;
                case MSG_FINISH:
                    installApk();
                    break;
            }
        }

    };

    public UpdateDialog(Activity activity, String url) {
        super(activity, R.layout.dialog_update);
        // Taps outside the dialog do not dismiss it while the download runs.
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
        setDialogWidth((int) (MyData.width * 0.8f));
        this.url = url;
        this.fileName = fileNameOf(url);
        // Downloading begins as soon as the dialog is built, before show is called.
        new DownloadThread().start();
    }

    private String fileNameOf(String url) {
        int index = url.lastIndexOf("/");
        if (index >= 0) {
            url = url.substring(index + 1, url.length());
        }
        return url;
    }
    /**
     * Looks for the file DownloadThread wrote to downloadDir/fileName and does nothing if it is
     * absent. After the installer intent starts, the app's own process is killed; if starting
     * fails, the exception is logged and the app keeps running.
     */
    private void installApk(){
        File apkFile = new File(downloadDir,fileName);
        Log.v ("tag1","apk安装");
        if (apkFile.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://" + apkFile.toString()),"application/vnd.android.package-archive");
            try {
                context.startActivity(intent);
                android.os.Process.killProcess(android.os.Process.myPid());
            }catch (Exception e){
                Log.v ("tag1","没有找到打开方式");
            }
        }
    }

    private class DownloadThread extends Thread {

        @Override
        public void run() {
            try {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    String sdCardDir = Environment.getExternalStorageDirectory() + "/";
                    downloadDir = sdCardDir + "download";
                    URL uri = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) uri.openConnection();
                    conn.connect();
                    // Length in bytes, e.g. 5242880 is formatted below as 5.0M; a float keeps the
                    // fraction in the percentage division.
                    float totalSize = conn.getContentLength();
                    DecimalFormat df = new DecimalFormat("0.0");
                    sizeText = (df.format(totalSize/1024/1024)+"M").toString();
                    InputStream is = conn.getInputStream();
                    File dir = new File(downloadDir);
                    if (!dir.exists()) dir.mkdir();
                    File file = new File(downloadDir, fileName);
                    FileOutputStream fos = new FileOutputStream(file);

                    int count = 0, ch;
                    byte[] buf = new byte[1024];
                    do {
                        ch = is.read(buf);
                        count += ch;
                        // Percentage received, e.g. 2621440 of 5242880 bytes gives 50.
                        progress = (int) ((count / totalSize) * 100);
                        handler.sendEmptyMessage(MSG_PROGRESS);
                        // A non-positive read marks the end of the stream, so finish is posted and
                        // the loop exits without writing.
                        if (ch <= 0) {
                            handler.sendEmptyMessage(MSG_FINISH);
                            break;
                        }

                        fos.write(buf, 0, ch);
                    } while (!cancelled);
                    fos.close();
                    is.close();
                } else {
                    ToastUtil.makeToast(context, "SD卡不可用");
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached after a finished or cancelled download, missing storage or an I/O error,
            // closing the dialog in each case.
            dismiss();
        }
    }

    @OnClick(R.id.no_tv)
    public void noClick() {
        cancelled = true;
        dismiss();
    }

    private int progress;
}
