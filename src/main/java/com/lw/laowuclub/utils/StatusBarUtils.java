/*
 * Groups window and device helpers built on the application context or a given Activity. They
 * cover screen and status bar sizes, immersive title bars, status bar icon colour, soft keyboard
 * detection and control, version info, APK install and scale-up activity launches. fitTitleLayout
 * ties two of these together. It first makes the status bar transparent and lets the content draw
 * beneath it. It then grows the title view by the status bar height so the title's content stays
 * below the bar. The view and window methods must run on the main thread.
 */
package com.lw.laowuclub.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.lw.laowuclub.app.MyApplication;

import java.io.File;

/**
 * 屏幕尺寸、沉浸式状态栏、键盘、版本信息、安装包、带动画的页面跳转
 */
public class StatusBarUtils {

    public static int getScreenWidth() {
        // Pixels from the application context's current display metrics, so the values follow the
        // current orientation.
        return MyApplication.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return MyApplication.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        return getStatusBarHeight(MyApplication.getContext());
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform's status_bar_height dimension by name. When it is missing (id 0),
        // 24dp is used and rounded: at density 3.0 that is 72 + 0.5, giving 72.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return resources.getDimensionPixelSize(id);
        }
        return (int) (24 * resources.getDisplayMetrics().density + 0.5f);
    }

    /**
     * {versionCode, versionName}
     */
    public static String[] getVersionInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionCode becomes a decimal string, and a null versionName becomes "", so neither
            // element is ever null; an unknown package gives {"0", ""}.
            return new String[]{String.valueOf(info.versionCode), info.versionName == null ? "" : info.versionName};
        } catch (PackageManager.NameNotFoundException e) {
            return new String[]{"0", ""};
        }
    }

    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(file);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (IllegalArgumentException e) {
                // 没有配置 FileProvider 时仍用 file:// 地址
                e.printStackTrace();
            }
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-Activity context, such as the application, start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ---------------- 沉浸式：页面伸到状态栏下面，标题栏顶部让出状态栏高度 ----------------

    public static void fitTitleLayout(View view, Context context) {
        // Only an Activity context changes the window; with any other context the view is still
        // padded.
        if (context instanceof Activity) {
            translucentStatusBar((Activity) context);
        }
        int statusBarHeight = getStatusBarHeight(context);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A fixed height grows by the status bar height so the extra top padding does not squeeze
        // the content: 144px becomes 216px with a 72px bar. wrap_content, match_parent (negative
        // values) and 0 keep their size.
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            view.setLayoutParams(params);
        }
        // Padding is added to the current value, so calling this twice on one view doubles the
        // offset.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static void translucentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // From Lollipop the bar is made transparent and layout flags let content extend under it.
        // KitKat only has the translucent flag, and older versions are left unchanged while the
        // view is still padded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * light 为 true 时状态栏图标为深色（6.0 起）
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // Only the light-status-bar bit is toggled; the other system UI flags, such as the
            // layout flags set by translucentStatusBar, are kept.
            int flags = decor.getSystemUiVisibility();
            if (light) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    // ---------------- 软键盘 ----------------

    /**
     * 可见区域比窗口矮出四分之一以上即认为键盘弹出
     */
    public static boolean isKeyboardShown(View rootView) {
        // Uses the window's root, so any view in the hierarchy can be passed. Space below the
        // visible frame counts as keyboard: with root height 2000 and visible bottom 1200, 800 >
        // 500 gives true, while a 120px navigation gap does not. Before layout the height is 0,
        // which gives false.
        View root = rootView.getRootView();
        Rect rect = new Rect();
        root.getWindowVisibleDisplayFrame(rect);
        int height = root.getHeight();
        return height > 0 && height - rect.bottom > height / 4;
    }

    public static boolean isSoftInputShown(Activity activity) {
        return isKeyboardShown(activity.getWindow().getDecorView());
    }

    public static boolean isKeyboardHidden(Activity activity) {
        return !isKeyboardShown(activity.getWindow().getDecorView());
    }

    public static void showKeyboard(View view) {
        // Focus is requested first because showSoftInput works on the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the view's window token, so any view attached to the same window can close the
            // keyboard.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // ---------------- 从被点的 View 放大进入新页面 ----------------

    public static void startActivityWithTransition(Context context, View view, Intent intent) {
        // The new page grows from the clicked view's full bounds, from 0,0 to its width and
        // height; a view not yet laid out has zero size.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0,
                view.getWidth(), view.getHeight());
        // A non-Activity context needs NEW_TASK to start an activity; the animation options are
        // still passed.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ActivityCompat.startActivity(context, intent, options.toBundle());
    }
}
