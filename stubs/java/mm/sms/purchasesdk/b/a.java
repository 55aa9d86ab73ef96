/*
 * Stand-in for the SMS purchase SDK's auth check. Billing is not here, so it answers unpaid: it
 * sets the failure status code and returns false. Only a test's own call to setPaidForTest makes
 * auth and order (a.b) answer paid.
 */
package mm.sms.purchasesdk.b;

import mm.sms.purchasesdk.PurchaseCode;
import mm.sms.purchasesdk.f.d;

public class a {
    public static final int UNPAID = 1401;
    static boolean paid;

    public static void setPaidForTest(boolean value) {
        paid = value;
    }

    public static boolean isPaid() {
        return paid;
    }

    public static boolean a(mm.sms.purchasesdk.a.a record) {
        d.c("AuthCheck", "paid=" + paid);
        if (!paid) {
            PurchaseCode.setStatusCode(UNPAID);
        }
        return paid;
    }
}
