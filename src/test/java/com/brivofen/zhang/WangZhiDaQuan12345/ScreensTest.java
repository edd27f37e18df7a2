/*
 * Robolectric tests that start the home page, a category list and the web page, tap items, and
 * carry each started intent into the next screen. category builds a SubListViewActivity with a
 * typeId the same way the home grid does, and text reads a TextView inside a row.
 */
package com.brivofen.zhang.WangZhiDaQuan12345;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	static SubListViewActivity category(String typeId) {
		Intent intent = new Intent().putExtra("typeId", typeId).putExtra("name", "新闻");
		return Robolectric.buildActivity(SubListViewActivity.class, intent).setup().get();
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void homePageShowsTheGroupsAndOpensASiteAndACategory() {
		ListViewActivity activity = Robolectric.setupActivity(ListViewActivity.class);
		ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.expandableListView);
		assertTrue(list.isGroupExpanded(0) && list.isGroupExpanded(3));
		// List child 0 is group 0's header and child 1 is its grid, so group 0 holds exactly one
		// child.
		assertEquals("常用网址", ((TextView) list.getChildAt(0)).getText());
		GridView sites = (GridView) list.getChildAt(1);
		// Nine cells, one per entry of the first Items group.
		assertEquals(9, sites.getChildCount());
		assertEquals("网易", text(sites.getChildAt(3), R.id.item_text));
		assertNotNull(((ImageView) sites.getChildAt(3).findViewById(R.id.item_image)).getDrawable());

		sites.performItemClick(sites.getChildAt(3), 3, 3);
		assertEquals("http://www.163.com", shadowOf(activity).getNextStartedActivity().getStringExtra("Url"));
		// Child 2 is group 1's header, so child 3 is the category grid.
		GridView categories = (GridView) list.getChildAt(3);
		// Position 2 is the shopping cell with typeId "3", whose second link is 京东.
		categories.performItemClick(categories.getChildAt(2), 2, 2);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("购物", intent.getStringExtra("name"));
		assertEquals("京东", text(Robolectric.buildActivity(SubListViewActivity.class, intent).setup().get()
				.getListView().getChildAt(1), R.id.TextView03));
	}

	@Test
	public void categoryListShowsItsLinksAndOpensTheTappedOneInTheWebPage() {
		SubListViewActivity activity = category("1");
		ListView listView = activity.getListView();
		assertEquals(3, listView.getCount());
		// TextView01 shows the 1-based row number, so row 1 reads "2.".
		assertEquals("2.", text(listView.getChildAt(1), R.id.TextView01));
		assertEquals("腾讯新闻", text(listView.getChildAt(2), R.id.TextView03));
		Menu menu = new PopupMenu(activity, listView).getMenu();
		activity.onCreateOptionsMenu(menu);
		assertEquals(2, menu.size());
		// A typeId that is not a number is expected to give an empty list.
		assertEquals(0, category("abc").getListView().getCount());

		// Row 1 of the news category holds the 163 news link, which the web page must load.
		shadowOf(listView).performItemClick(1);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(UrlShow.class.getName(), started.getComponent().getClassName());
		WebView webView = (WebView) Robolectric.buildActivity(UrlShow.class, started).setup().get().findViewById(R.id.webView1);
		assertEquals("http://news.163.com", shadowOf(webView).getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled() && webView.getSettings().getBuiltInZoomControls());
	}

	@Test
	public void deleteFileRemovesAFolderWithAllInside() throws Exception {
		File folder = new File(System.getProperty("java.io.tmpdir"), "WangZhiDaQuan12345Test");
		new File(folder, "sub").mkdirs();
		new File(folder, "versionCode.txt").createNewFile();
		new File(folder, "sub/a.apk").createNewFile();
		// Uses the activity's deleteFile overload that takes a File and removes nested folders and
		// files.
		category("1").deleteFile(folder);
		assertFalse(folder.exists());
	}
}
