/*
 * Stand-in for the SMS purchase SDK's auth record, which TaskThread keeps between auth and order.
 */
package mm.sms.purchasesdk.a;

public class a {
}
