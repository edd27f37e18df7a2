/*
 * Runs the update flow against a local HTTP server that answers "2" for any path and a fixed byte
 * body for paths ending in .apk. updateUrl is pointed at the server for each test, and the folder
 * under /sdcard is wiped afterwards. start fakes the hour of the last download in the shared
 * settings before launching the home page. waitFor polls while running main-looper tasks, because
 * the downloads finish on other threads.
 */
package com.brivofen.zhang.WangZhiDaQuan12345;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.format.Time;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.Comparator;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {
	final File folder = new File("/sdcard/WangZhiDaQuan12345");
	final File versionFile = new File(folder, "versionCode.txt");
	final byte[] apk = "新的安装包".repeat(500).getBytes();
	HttpServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which is then read back for updateUrl.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/WangZhiDaQuan12345/", exchange -> {
			byte[] body = exchange.getRequestURI().getPath().endsWith(".apk") ? apk : "2".getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		UpdateManager.updateUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/WangZhiDaQuan12345/";
	}

	@After
	public void stopServer() throws Exception {
		server.stop(0);
		if (folder.exists()) {
			Files.walk(folder.toPath()).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		}
	}

	/** 上次下载在 hoursAgo 小时前时启动首页 */
	static ListViewActivity start(int hoursAgo) {
		Time t = new Time();
		t.setToNow();
		RuntimeEnvironment.getApplication().getSharedPreferences("WangZhiDaQuan12345", 0).edit()
				.putString("WangZhiDaQuan12345LastDownloadTime", (t.hour + 24 - hoursAgo) % 24 + "").commit();
		return Robolectric.setupActivity(ListViewActivity.class);
	}

	static void waitFor(BooleanSupplier done) throws Exception {
		// Gives up after 250 rounds of 20 ms, about five seconds, and the following assertions
		// then fail.
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void aNewHourFetchesTheVersionAndANewerOneIsDownloadedAndInstalled() throws Exception {
		start(1);
		// A stored hour different from the current one should trigger a silent version fetch.
		waitFor(versionFile::exists);
		assertEquals("2", new String(Files.readAllBytes(versionFile.toPath())));

		// In the same hour nothing is fetched, and the stored version "2" is above versionCode 1,
		// so the update dialog appears.
		ListViewActivity activity = start(0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("软件版本更新", shadowOf(dialog).getTitle());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Intent[] installer = new Intent[1];
		waitFor(() -> (installer[0] = shadowOf(activity).getNextStartedActivity()) != null);
		assertEquals("application/vnd.android.package-archive", installer[0].getType());
		// The installer intent's data path must be the downloaded package, byte for byte.
		assertArrayEquals(apk, Files.readAllBytes(new File(installer[0].getData().getPath()).toPath()));
	}

	@Test
	public void theSameHourFetchesNothingAndNoNewerVersionOrNoServerShowsNoDialog() throws Exception {
		folder.mkdirs();
		Files.write(versionFile.toPath(), "1".getBytes());
		// Same hour, so the file written above must not be fetched again.
		start(0);
		Thread.sleep(300);
		// With the server gone, the fetch triggered by start(1) fails, and the old "1" must
		// survive.
		server.stop(0);
		start(1);
		Thread.sleep(300);
		assertEquals("1", new String(Files.readAllBytes(versionFile.toPath())));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
