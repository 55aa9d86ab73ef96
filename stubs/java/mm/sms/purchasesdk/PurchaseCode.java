/*
 * Stand-in for the SMS purchase SDK's status code (billing is not rebuilt here): the code of the
 * last step that ran.
 */
package mm.sms.purchasesdk;

public class PurchaseCode {
    private static int statusCode;

    public static void setStatusCode(int code) {
        statusCode = code;
    }

    public static int getStatusCode() {
        return statusCode;
    }
}
