/*
 * Stand-in for the SMS purchase SDK's settings: its caller hands in the context, the app id and
 * the channel through setup; TaskThread reads them and records its own state through f and d.
 */
package mm.sms.purchasesdk.f;

import android.content.Context;

public class c {
    private static Context context;
    private static String appId;
    private static String channel;
    private static int state;
    private static Boolean ordering;

    public static void setup(Context ctx, String id, String ch) {
        context = ctx;
        appId = id;
        channel = ch;
    }

    public static Context getContext() {
        return context;
    }

    public static String o_2() {
        return appId;
    }

    public static String r() {
        return channel;
    }

    public static void f(int value) {
        state = value;
    }

    public static void d(Boolean value) {
        ordering = value;
    }
}
