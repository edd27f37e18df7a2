/*
 * Base for list screens. It reads and writes the same shared settings file as
 * android.Wei.PublicClass and maps a category number to that category's link strings, each written
 * as "name,address".
 */
package com.brivofen.zhang.WangZhiDaQuan12345;

import android.app.ListActivity;

/**
 * Title: 列表页面的基类。 <br/>
 * Description: 读写整个程序共用的设置，取得各分类的链接。 <br/>
 */
public class PublicClass extends ListActivity {
	/** 各分类的链接，每条的格式为 "名称,网址" */
	private static final String[][] Links = {
			{ "新浪新闻,http://news.sina.com.cn", "网易新闻,http://news.163.com", "腾讯新闻,http://news.qq.com" },
			{ "优酷,http://www.youku.com", "爱奇艺,http://www.iqiyi.com", "搜狐视频,http://tv.sohu.com" },
			{ "淘宝,http://www.taobao.com", "京东,http://www.jd.com", "当当,http://www.dangdang.com" },
			{ "东方财富,http://www.eastmoney.com", "和讯,http://www.hexun.com", "新浪财经,http://finance.sina.com.cn" },
			{ "百度图片,http://image.baidu.com", "花瓣,http://huaban.com", "昵图,http://www.nipic.com" } };

	public String GetPreferences(String key, String defValue) {
		return getSharedPreferences(android.Wei.PublicClass.PreferencesName, MODE_PRIVATE).getString(key, defValue);
	}

	public void SetPreferences(String key, String value) {
		getSharedPreferences(android.Wei.PublicClass.PreferencesName, MODE_PRIVATE).edit().putString(key, value).commit();
	}

	/** 取得分类的链接,未用的位置为null */
	public String[] getLink(int typeId) {
		// Always ten slots. Each row of Links holds three links, so slots 3 to 9 stay null, and
		// callers must stop at the first null.
		String[] Link = new String[10];
		// Numbers outside 1 to 5 (0, negatives, 6 and up) return an all-null array. For example,
		// typeId 2 copies the video row into slots 0 to 2.
		if (typeId >= 1 && typeId <= Links.length) {
			System.arraycopy(Links[typeId - 1], 0, Link, 0, Links[typeId - 1].length);
		}
		return Link;
	}
}
