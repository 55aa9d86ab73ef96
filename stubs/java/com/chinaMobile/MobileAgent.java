/*
 * Stand-in for China Mobile's analytics agent: its server is not here, so init is written to the
 * Android log, tag "MobileAgent", in place of being sent.
 */
package com.chinaMobile;

import android.content.Context;
import android.util.Log;

public class MobileAgent {
	public static void init(Context context, String appId, String channel) {
		Log.i("MobileAgent", "init " + context.getPackageName() + " " + appId + " " + channel);
	}
}
