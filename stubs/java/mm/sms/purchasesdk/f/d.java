/*
 * Stand-in for the SMS purchase SDK's log: c writes debug lines, d error lines, to the Android log.
 */
package mm.sms.purchasesdk.f;

import android.util.Log;

public class d {
    public static void c(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.e(tag, msg);
    }
}
