/*
 * Sends a file to one of two specific messaging apps through an ACTION_SEND intent aimed at a
 * fixed component. Each share method first scans installed packages for an exact package name and
 * shows a long toast when it is absent. Otherwise it attaches the file as EXTRA_STREAM, but only
 * when it is an existing regular file, and starts a chooser. Both methods use the Activity held at
 * call time.
 */
package app.share;

import app.util.FileUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import app.common.CommonUtils;

import java.io.File;
import java.util.List;

/**
 * 分享的帮助类
 */
public class ShareHelper {
    public Context context;

    @SuppressLint("StaticFieldLeak")
    public static ShareHelper instance;
    /**
     * context and activity always hold the same object and are replaced together.
     */
    public Activity activity;

    public ShareHelper(Activity activity){
        this.context = activity;
        this.activity = activity;
    }

    /**
     * Later calls return the same instance, now pointed at the Activity passed in.
     */
    public static ShareHelper getInstance(final Activity activity){
        if(instance == null) {
            instance = new ShareHelper(activity);
        } else {
            instance.context = activity;
            instance.activity = activity;
        }
        return instance;
    }

    /**
     * 分享文件到微信聊天
     *
     * @param imgFile  图片文件
     * @param isImage true 分享图片文件  false 分享普通文件
     */
    public void shareImageToWeChat(File imgFile,boolean isImage) {
        PackageManager pm = activity.getPackageManager();
        boolean installed = false;
        // A linear scan over every installed package, requested with no flags; the loop stops at
        // the first exact match.
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                if (packages.get(i).packageName.equals("com.tencent.mm")) {
                    installed = true;
                    break;
                }
            }
        }

        if (installed) {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.tools.ShareImgUI");
            intent.setComponent(comp);
            intent.setAction("android.intent.action.SEND");
            if (isImage) {
                // isImage changes only the MIME type; the same component receives both kinds.
                intent.setType("image/*");
            } else {
                intent.setType("*/*");
            }
            // A null, missing or directory file still opens the share target, just with no stream
            // attached.
            if (imgFile != null && imgFile.isFile() && imgFile.exists()) {
                Uri fileUri;
                // On API 24 and above the Uri comes from FileUtils.uriForFile instead of
                // Uri.fromFile.
                if (Build.VERSION.SDK_INT >= 24) {
                    fileUri = FileUtils.uriForFile(context, imgFile);
                } else {
                    fileUri = Uri.fromFile(imgFile);
                }
                intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Unlike shareFileToQq, this start is not inside a try block, so any exception from
            // startActivity reaches the caller.
            activity.startActivity(Intent.createChooser(intent, "Share"));
        } else {
            Toast.makeText(activity, "您需要安装微信客户端", Toast.LENGTH_LONG).show();
        }

    }





    /**
     * 分享文件到QQ
     *
     * @param imgFile 图片文件
     */
    public void shareFileToQq(File imgFile) {
        // context is the same Activity as activity, so either serves for the package lookup.
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                if (packages.get(i).packageName.equals("com.tencent.mobileqq")) {
                    installed = true;
                    break;
                }
            }
        }
        if (installed) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Always the wildcard MIME type here, whatever the file holds.
                intent.setType("*/*");
                intent.setComponent(new ComponentName("com.tencent.mobileqq",
                        "com.tencent.mobileqq.activity.JumpActivity"));
                if (imgFile != null && imgFile.isFile() && imgFile.exists()) {
                    Uri fileUri;
                    if (Build.VERSION.SDK_INT >= 24) {
                        fileUri = FileUtils.uriForFile(context, imgFile);
                    } else {
                        fileUri = Uri.fromFile(imgFile);
                    }
                    intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                }
                // Any exception while building or starting the intent, including one from
                // uriForFile, becomes a short toast instead of reaching the caller.
                activity.startActivity(Intent.createChooser(intent, "Share"));
            }catch (Exception e){
                CommonUtils.showToast("分享图片到QQ失败",Toast.LENGTH_SHORT);
            }

        } else {
            Toast.makeText(activity, "您需要安装QQ客户端", Toast.LENGTH_LONG).show();
        }
    }
}
