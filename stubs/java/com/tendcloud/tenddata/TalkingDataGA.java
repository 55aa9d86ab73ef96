/*
 * Stand-in for the TalkingData game analytics SDK. Its server is not here: each call is written to
 * the Android log, tag "TalkingData", with the values it was given, in place of being sent.
 */
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Map;

public class TalkingDataGA {
	static void log(String call, Object... values) {
		Log.i("TalkingData", call + " " + Arrays.toString(values));
	}

	public static void init(Context context, String appId, String channel) {
		log("init", appId, channel);
	}

	public static void onEvent(String eventId, Map<String, Object> params) {
		log("onEvent", eventId, params);
	}

	public static void onResume(Activity activity) {
		log("onResume", activity.getClass().getSimpleName());
	}

	public static void onPause(Activity activity) {
		log("onPause", activity.getClass().getSimpleName());
	}
}
