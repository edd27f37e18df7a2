/*
 * Shows the web page whose address arrives in the "Url" extra, with zoom controls and JavaScript
 * enabled. onCreate sets the layout, binds the WebView, runs the hourly update check, then
 * configures the WebView and loads the page.
 */
package com.brivofen.zhang.WangZhiDaQuan12345;

import android.Wei.FileOper;
import android.Wei.StringOper;
import android.os.Bundle;
import android.text.format.Time;
import android.view.Window;
import android.webkit.WebView;

import com.cnzz.mobile.android.sdk.MobileProbe;

/**
 * Title: 显示网址内容。 <br/>
 * Description: 显示网址内容。 <br/>
 */
public class UrlShow extends android.Wei.PublicClass {
	private WebView webView1;
	private String Url = "";

	@Override
	protected void onResume() {
		super.onResume();
		MobileProbe.onResume(this, "内容详情页");
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobileProbe.onPause(this, "内容详情页");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.url_show);

		// 绑定布局
		BindingLayout();
		// 自动更新
		UpdateVersion();

		Bundle bundle = this.getIntent().getExtras();
		Url = bundle.getString("Url");

		// webView1 is set by BindingLayout, which therefore has to run after setContentView and
		// before these settings calls.
		webView1.getSettings().setSupportZoom(true);
		webView1.getSettings().setBuiltInZoomControls(true);
		webView1.getSettings().setJavaScriptEnabled(true);
		webView1.loadUrl(Url);
	}

	/**
	 * 绑定布局中的控件。 <br/>
	 */
	public void BindingLayout() {
		// Looks up the view in the current content view; before setContentView the lookup finds
		// nothing.
		webView1 = findViewById(R.id.webView1);
	}

	/**
	 * 自动更新。 <br/>
	 */
	protected void UpdateVersion() {
		// 系统进行软件更新。
		Time t = new Time();
		t.setToNow(); // 取得系统时间。
		String hour = t.hour + "";
		String LastDownloadTime = GetPreferences("WangZhiDaQuan12345LastDownloadTime", "0");

		UpdateManager mUpdateManager = new UpdateManager(this);
		// Downloads only when the current hour differs from the saved one, then saves this hour
		// under the shared key so the other screens skip it too.
		if (StringOper.ToInt(LastDownloadTime) != StringOper.ToInt(hour)) {
			mUpdateManager.downloadTxt();
			// 记录本次更新的时间
			SetPreferences("WangZhiDaQuan12345LastDownloadTime", hour);
		}

		// 如果版本文件中的版本号比较大，那么系统就会进行自动更新。
		double versionCode = StringOper.ToDouble(FileOper.dealFile("/sdcard/WangZhiDaQuan12345/versionCode.txt"));
		if(versionCode!=0){
			if (versionCode > UpdateManager.versionCode) {
				mUpdateManager.checkUpdateInfo();
			}
		}// 检查软件更新
	}
}
