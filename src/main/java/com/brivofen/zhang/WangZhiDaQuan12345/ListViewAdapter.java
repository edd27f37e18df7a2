/*
 * Feeds the expandable home-page list: each group header shows a TreeNode's parent text, and each
 * child is a grid built from the fixed Items table. The groups come from whatever TreeNode list
 * the caller hands to UpdateTreeNode, while the grid contents are looked up in Items by group
 * position, so the two must line up group for group. Tapping a grid cell opens UrlShow with the
 * cell's address when its third value starts with "http". Otherwise it opens SubListViewActivity
 * with that value as a category number, together with the cell's name.
 */
package com.brivofen.zhang.WangZhiDaQuan12345;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Title: 首页列表的适配器。 <br/>
 * Description: 每个分组的子项以网格显示该分组的网址或分类。 <br/>
 */
public class ListViewAdapter extends BaseExpandableListAdapter {
	/** 各分组的项目：名称、图标、网址或分类的编号 */
	private static final Object[][][] Items = {
			{ { "百度", R.drawable.baidu, "http://www.baidu.com" }, { "新浪", R.drawable.xinlang, "http://www.sina.com.cn" },
					{ "搜狐", R.drawable.souhu, "http://www.sohu.com" }, { "网易", R.drawable.wangyi, "http://www.163.com" },
					{ "腾讯", R.drawable.tengxun, "http://www.qq.com" }, { "凤凰网", R.drawable.fenghuang, "http://www.ifeng.com" },
					{ "淘宝", R.drawable.taobao, "http://www.taobao.com" }, { "微博", R.drawable.weibo, "http://weibo.com" },
					{ "优酷", R.drawable.youku, "http://www.youku.com" } },
			{ { "新闻", R.drawable.kong, "1" }, { "视频", R.drawable.kong, "2" }, { "购物", R.drawable.kong, "3" } },
			{ { "财经", R.drawable.dongfang, "4" }, { "图片", R.drawable.meinvtu, "5" } },
			{ { "携程", R.drawable.xiecheng, "http://www.ctrip.com" }, { "58同城", R.drawable.tongcheng, "http://www.58.com" },
					{ "易车", R.drawable.yiche, "http://www.bitauto.com" }, { "双色球", R.drawable.shuangseqiu, "http://www.zhcw.com" } } };

	/**
	 * One group: parent is the header text and childs holds the child entries, whose count decides
	 * how many grids the group shows.
	 */
	public static class TreeNode {
		public String parent;
		public List<String> childs = new ArrayList<String>();
	}

	/** 显示全部行的网格 */
	public static class FullGridView extends GridView {
		public FullGridView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// Measuring with AT_MOST and a huge height lets the grid take the height of all its
			// rows, so inside the scrolling list it shows every row instead of scrolling on its
			// own. Shifting right by 2 keeps the size inside MeasureSpec's 30 size bits.
			super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
		}
	}

	private Context parentContext;
	private int paddingLeft;
	/**
	 * Starts empty, so the list shows no groups until UpdateTreeNode is called.
	 */
	private List<TreeNode> treeNodes = new ArrayList<TreeNode>();

	public ListViewAdapter(Context view, int paddingLeft) {
		parentContext = view;
		this.paddingLeft = paddingLeft;
	}

	/**
	 * Returns the live list, so edits through it need notifyDataSetChanged before they show.
	 */
	public List<TreeNode> GetTreeNode() {
		return treeNodes;
	}

	/**
	 * Keeps the caller's list itself rather than a copy and then asks the list view to redraw.
	 */
	public void UpdateTreeNode(List<TreeNode> nodes) {
		treeNodes = nodes;
		notifyDataSetChanged();
	}

	public int getGroupCount() {
		return treeNodes.size();
	}

	public int getChildrenCount(int groupPosition) {
		return treeNodes.get(groupPosition).childs.size();
	}

	public Object getGroup(int groupPosition) {
		return treeNodes.get(groupPosition).parent;
	}

	public Object getChild(int groupPosition, int childPosition) {
		return treeNodes.get(groupPosition).childs.get(childPosition);
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public long getChildId(int groupPosition, int childPosition) {
		// Ids repeat across groups, which the adapter reports through hasStableIds returning
		// false.
		return childPosition;
	}

	public boolean hasStableIds() {
		return false;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// A fresh header view is inflated on every call, and convertView is not reused.
		TextView textView = (TextView) LayoutInflater.from(parentContext).inflate(
				android.R.layout.simple_expandable_list_item_1, parent, false);
		textView.setText(treeNodes.get(groupPosition).parent);
		return textView;
	}

	/** 子项以网格显示该分组的项目,点击网址打开网页,点击分类打开分类列表 */
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		// The grid depends only on groupPosition: childPosition is ignored, so every child of a
		// group shows the same full grid, and a group position of 4 or more falls outside Items.
		final Object[][] items = Items[groupPosition];
		GridView gridView = (GridView) LayoutInflater.from(parentContext).inflate(R.layout.view, parent, false);
		// Indents the grid by the left padding given to the constructor.
		gridView.setPadding(paddingLeft, 0, 0, 0);
		// One map per cell, in Items order, so a cell's position equals its row index in items.
		List<Map<String, Object>> lists = new ArrayList<Map<String, Object>>();
		for (Object[] item : items) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("item_image", item[1]);
			map.put("item_text", item[0]);
			lists.add(map);
		}
		gridView.setAdapter(new SimpleAdapter(parentContext, lists, R.layout.item_menu, new String[] {
				"item_image", "item_text" }, new int[] { R.id.item_image, R.id.item_text }));
		gridView.setOnItemClickListener((adapterView, view, position, id) -> {
			String target = (String) items[position][2];
			// Category targets are the numbers "1" to "5" and are passed as typeId, with the
			// cell's name as the title.
			parentContext.startActivity(target.startsWith("http")
					? new Intent(parentContext, UrlShow.class).putExtra("Url", target)
					: new Intent(parentContext, SubListViewActivity.class).putExtra("typeId", target)
							.putExtra("name", (String) items[position][0]));
		});
		return gridView;
	}
}
