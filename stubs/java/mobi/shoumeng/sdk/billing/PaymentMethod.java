/*
 * Stand-in for the ShouMeng billing SDK's payment method (billing is not rebuilt here).
 */
package mobi.shoumeng.sdk.billing;

public enum PaymentMethod {
	SMS
}
