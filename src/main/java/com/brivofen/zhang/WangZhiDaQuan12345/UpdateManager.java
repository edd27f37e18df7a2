/*
 * Downloads files from updateUrl into savePath on background threads. downloadTxt fetches the
 * version file without any UI, while checkUpdateInfo asks the user, then downloads the package
 * under a progress dialog and opens the installer. Both go through download, which writes a .tmp
 * file and renames it over the target only if the transfer ended uncancelled and matched the
 * announced length. interceptFlag is shared between the dialog's cancel button and the download
 * loop.
 */
package com.brivofen.zhang.WangZhiDaQuan12345;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Title: 软件自动更新。 <br/>
 * Description: 下载版本文件，提示用户下载并安装新的版本。 <br/>
 */
public class UpdateManager {
	/** 本版本的版本号，与 AndroidManifest.xml 中的 versionCode 相同 */
	public static int versionCode = 1;
	/** 更新服务器的地址 */
	public static String updateUrl = "http://localhost:8080/WangZhiDaQuan12345/";
	private static final String savePath = "/sdcard/WangZhiDaQuan12345/";
	private static final String apkName = "WangZhiDaQuan12345.apk";

	private Context mContext;
	/**
	 * Posts work back to the main thread, where dialogs and startActivity must run.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());
	private ProgressBar mProgress;
	/** 取消下载 */
	private volatile boolean interceptFlag = false;

	public UpdateManager(Context context) {
		this.mContext = context;
	}

	/** 在后台下载版本文件，服务器不能连接时保留原来的文件 */
	public void downloadTxt() {
		new Thread(() -> download("versionCode.txt")).start();
	}

	/** 提示用户下载新的版本 */
	public void checkUpdateInfo() {
		new AlertDialog.Builder(mContext).setTitle("软件版本更新").setMessage("有最新的软件包，请下载！")
				.setPositiveButton("下载", (dialog, which) -> showDownloadDialog())
				.setNegativeButton("以后再说", null).show();
	}

	private void showDownloadDialog() {
		View v = LayoutInflater.from(mContext).inflate(R.layout.progress, null);
		// Set before the download thread starts, so that download can update this bar.
		mProgress = v.findViewById(R.id.progress);
		Dialog downloadDialog = new AlertDialog.Builder(mContext).setTitle("软件版本更新").setView(v)
				.setNegativeButton("取消", (dialog, which) -> interceptFlag = true).show();
		new Thread(() -> {
			boolean whole = download(apkName);
			// Dismissal and the installer launch run on the main thread, after the download thread
			// has finished.
			mHandler.post(() -> {
				downloadDialog.dismiss();
				if (whole) {
					// 安装下载的新版本
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setDataAndType(Uri.fromFile(new File(savePath + apkName)), "application/vnd.android.package-archive");
					mContext.startActivity(i);
				}
			});
		}).start();
	}

	/** 下载文件到 savePath，下载完整时才替换原来的文件；服务器不能连接时返回 false */
	private boolean download(String name) {
		try {
			URLConnection conn = new URL(updateUrl + name).openConnection();
			int length = conn.getContentLength();
			File tmpFile = new File(savePath + name + ".tmp");
			int count = 0;
			try (InputStream is = conn.getInputStream()) {
				new File(savePath).mkdirs();
				try (FileOutputStream fos = new FileOutputStream(tmpFile)) {
					byte[] buf = new byte[1024];
					int numread;
					// The cancel flag is checked before every read, so a cancel stops within one 1
					// KB chunk.
					while (!interceptFlag && (numread = is.read(buf)) > 0) {
						fos.write(buf, 0, numread);
						count += numread;
						if (mProgress != null && length > 0) {
							// The multiply is done in long so large files do not overflow an int.
							// For example, 5000 of 10000 bytes gives 50.
							mProgress.setProgress((int) (count * 100L / length));
						}
					}
				}
			}
			// getContentLength gives -1 when the length is unknown, and then any finished read is
			// accepted. A short or cancelled transfer leaves the old target file untouched.
			return !interceptFlag && (length < 0 || count == length) && tmpFile.renameTo(new File(savePath + name));
		} catch (IOException e) {
			return false;
		}
	}
}
