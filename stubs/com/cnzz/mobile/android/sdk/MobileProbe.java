/*
 * Only logs each reported page rather than sending statistics.
 */
package com.cnzz.mobile.android.sdk;

import android.content.Context;
import android.util.Log;

/**
 * A plain stand-in for CNZZ's mobile statistics SDK, an analytics service that
 * is not rebuilt here: it only logs the page that a screen reports.
 */
public class MobileProbe {
	public static void onResume(Context context, String page) {
		Log.i("MobileProbe", "onResume " + page);
	}

	public static void onPause(Context context, String page) {
		Log.i("MobileProbe", "onPause " + page);
	}
}
