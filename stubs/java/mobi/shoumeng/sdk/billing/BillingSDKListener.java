/*
 * Stand-in for the ShouMeng billing SDK's listener (billing is not rebuilt here).
 */
package mobi.shoumeng.sdk.billing;

public interface BillingSDKListener {
	void onTransactionFinished(PaymentMethod method, String payCode, double postPrice);

	void onTransactionError(int errorCode, String message);
}
