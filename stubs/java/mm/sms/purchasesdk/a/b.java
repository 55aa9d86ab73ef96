/*
 * Stand-in for the SMS purchase SDK's order. Billing is not here, so it answers unpaid unless a
 * test called b.a.setPaidForTest; an order with no auth record fails. The status code goes to
 * the message's arg1 and the message is sent.
 */
package mm.sms.purchasesdk.a;

import android.os.Message;

import mm.sms.purchasesdk.PurchaseCode;

public class b {
    public static final int PAID = 1001;
    public static final int NO_AUTH = 1402;

    public static void a(a record, Message msg) {
        if (record == null) {
            PurchaseCode.setStatusCode(NO_AUTH);
        } else {
            PurchaseCode.setStatusCode(mm.sms.purchasesdk.b.a.isPaid() ? PAID : mm.sms.purchasesdk.b.a.UNPAID);
        }
        msg.arg1 = PurchaseCode.getStatusCode();
        msg.sendToTarget();
    }
}
