/*
 * Lists the links of one category and opens the tapped one in UrlShow. onCreate reads typeId and
 * name from the intent and asks getLink for entries shaped "name,url". It keeps each non-empty
 * entry twice: as a numbered row, and at the same index in ClassSZ, which onItemClick reads back
 * by row position. UpdateVersion repeats the hourly download and version check of the other
 * screens.
 */
package com.brivofen.zhang.WangZhiDaQuan12345;

import android.Wei.FileOper;
import android.Wei.StringOper;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.cnzz.mobile.android.sdk.MobileProbe;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Title: 分类列表显示。 <br/>
 * Description: 分类列表显示。 <br/>
 */
public class SubListViewActivity extends PublicClass implements
		AdapterView.OnItemClickListener {
	private ListView listView = null;
	private int typeId = 0;
	private String name = "";
	/**
	 * Filled from index 0 in row order with no gaps, so a list row's position is its index here.
	 */
	private String[] ClassSZ = new String[100];

	@Override
	protected void onResume() {
		super.onResume();
		MobileProbe.onResume(this, "分类列表");
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobileProbe.onPause(this, "分类列表");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);

		// 自动更新
		UpdateVersion();

		Bundle bundle = this.getIntent().getExtras();
		try{
			// ToInt turns a missing value into 0; a non-numeric value throws, is caught, and also
			// gives 0.
			typeId = StringOper.ToInt(bundle.getString("typeId"));
		}catch(Exception e){
			typeId = 0;
		}
		name = bundle.getString("name");
		this.setTitle(name);

		// 选择分类的链接
		String[] Link = getLink(typeId);

		int i = 0;
		List<Map<String, Object>> lists = new ArrayList<Map<String, Object>>();
		for (int j = 0; j < Link.length; j++) {
			if (Link[j] == "" || Link[j] == null) {
				continue;
			}

			// 每条链接的格式为 "名称,网址"
			String Name = Link[j].split(",")[0];
			// Index 1 is the text between the first and second comma, so an entry without a comma
			// throws here.
			String Url = Link[j].split(",")[1];

			ClassSZ[i] = Name + "," + Url;
			i++;
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("TextView01", i + ".");
			map.put("TextView03", Name);
			lists.add(map);
		}
		// No map has a TextView02 key, so SimpleAdapter leaves that view as the layout defines it.
		SimpleAdapter adapter = new SimpleAdapter(this, lists,
				R.layout.sub_list_row, new String[] { "TextView01",
						"TextView02", "TextView03" }, new int[] {
						R.id.TextView01, R.id.TextView02, R.id.TextView03 });
		this.setListAdapter(adapter);

		listView = getListView();
		listView.setOnItemClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(this, UrlShow.class);
		// position matches the ClassSZ index set in onCreate, and the URL goes under the "Url" key
		// that UrlShow reads.
		intent.putExtra("Url", ClassSZ[position].split(",")[1]);
		startActivity(intent);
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
		// Same once-per-hour-change rule as the home screen, under the same preference key; the
		// stored value is only the hour, not a full time.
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

	/**
	 * 
	 *删除自己程序中的文件。 删除文件夹一定要用递归，依次先删除子文件，再删除文件夹
	 * 
	 * @param file
	 *要删除的文件或目录的file对象
	 */
	public void deleteFile(File file) {

		// Removes a tree depth-first: each child of a directory goes through this method before
		// the directory itself is deleted at the end.
		if (file.exists()) {// 判断文件是否存在
			if (file.isFile()) {// 判断是否是文件
				file.delete();// 删除文件
			} else if (file.isDirectory()) {// 否则如果它是一个目录
				File[] files = file.listFiles();// 声明目录下所有的文件 files[];
				for (int i = 0; i < files.length; i++) {// 遍历目录下所有的文件
					this.deleteFile(files[i]);// 把每个文件用这个方法进行递归删除
				}
			}
			file.delete();// 删除文件夹
		}
	}
}
