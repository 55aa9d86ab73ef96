/*
 * Stand-in for the SMS purchase SDK's step record: n names the step (1 init, 2 auth) and b_3 logs
 * it.
 */
package mm.sms.purchasesdk.c;

import mm.sms.purchasesdk.f.d;

public class a {
    public static int n;

    public static void b_3() {
        d.c("Step", "step " + n);
    }
}
