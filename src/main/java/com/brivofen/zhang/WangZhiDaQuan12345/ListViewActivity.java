/*
 * Home screen that shows four fixed groups in an expandable list, all expanded when it opens.
 * onCreate first runs the hourly download and version check in UpdateVersion. It then builds one
 * adapter node per entry of groups, taking the node's children from the child row at the same
 * index, and attaches the adapter to the list.
 */
package com.brivofen.zhang.WangZhiDaQuan12345;

import android.Wei.FileOper;
import android.Wei.StringOper;
import android.os.Bundle;
import android.text.format.Time;
import android.view.Menu;
import android.view.Window;
import android.widget.ExpandableListView;

import com.cnzz.mobile.android.sdk.MobileProbe;

import java.util.List;

/**
 * Title: 网址大全 <br/>
 * Description: 首页，以可展开的列表显示各分组。 <br/>
 */
public class ListViewActivity extends android.Wei.PublicClass {
	ExpandableListView expandableListView;
	ListViewAdapter treeViewAdapter;
	public String[] groups = { "常用网址", "分类", "推荐分类", "生活助手" };
	/**
	 * Row i holds the children of groups[i], so each group gets a single empty child.
	 */
	public String[][] child = { { "" }, { "" }, { "" }, { "" } };

	@Override
	protected void onResume() {
		super.onResume();
		MobileProbe.onResume(this, "首页");
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobileProbe.onPause(this, "首页");
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so this call comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// 自动更新
		UpdateVersion();

		// ListView控件
		treeViewAdapter = new ListViewAdapter(this, 18);
		expandableListView = this.findViewById(R.id.expandableListView);

		List<ListViewAdapter.TreeNode> treeNode = treeViewAdapter.GetTreeNode();
		for (int i = 0; i < groups.length; i++) {
			ListViewAdapter.TreeNode node = new ListViewAdapter.TreeNode();
			node.parent = groups[i];
			for (int ii = 0; ii < child[i].length; ii++) {
				node.childs.add(child[i][ii]);
			}
			treeNode.add(node);
		}
		treeViewAdapter.UpdateTreeNode(treeNode);
		expandableListView.setAdapter(treeViewAdapter);
		// 展开所有
		int groupCount = expandableListView.getCount();
		// The count is taken while every group is still collapsed, so it equals the four groups;
		// expanding groups inside the loop does not change the bound.
		for (int i = 0; i < groupCount; i++) {
			expandableListView.expandGroup(i);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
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
		// Downloads when the saved hour differs from the current one: with "14" saved, a check at
		// hour 14 skips and a check at 15 downloads and saves "15". The same hour on a later day
		// also skips.
		if (StringOper.ToInt(LastDownloadTime) != StringOper.ToInt(hour)) {
			mUpdateManager.downloadTxt();
			// 记录本次更新的时间
			SetPreferences("WangZhiDaQuan12345LastDownloadTime", hour);
		}

		// 如果版本文件中的版本号比较大，那么系统就会进行自动更新。
		double versionCode = StringOper.ToDouble(FileOper.dealFile("/sdcard/WangZhiDaQuan12345/versionCode.txt"));
		// A zero result skips the version comparison, and an empty or null read also gives zero.
		if(versionCode!=0){
			if (versionCode > UpdateManager.versionCode) {
				mUpdateManager.checkUpdateInfo();
			}
		}// 检查软件更新
	}
}
