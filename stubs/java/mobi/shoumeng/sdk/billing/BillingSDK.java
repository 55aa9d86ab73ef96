/*
 * Stand-in for the ShouMeng billing SDK: no payment service is here, so every startPay answers
 * unpaid through onTransactionError. Only a test's own call to payNextForTest makes the next
 * startPay answer onTransactionFinished. Each call is written to the Android log, tag "BillingSDK".
 */
package mobi.shoumeng.sdk.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BillingSDK {
	public static final int UNPAID = 1;
	private static final String TAG = "BillingSDK";
	private static BillingSDK sInstance = null;

	private Context mContext;
	private String mGameName;
	private String mServicePhone;
	private PaymentMethod mPaidMethod = null;
	private double mPaidPrice;

	public static synchronized BillingSDK getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new BillingSDK();
		}
		return sInstance;
	}

	public void init(Context context) {
		mContext = context;
	}

	public void setGameName(String gameName) {
		mGameName = gameName;
	}

	public void setServicePhone(String servicePhone) {
		mServicePhone = servicePhone;
	}

	/** For tests only: the next startPay answers paid, with this method and price. */
	public void payNextForTest(PaymentMethod method, double price) {
		mPaidMethod = method;
		mPaidPrice = price;
	}

	public void startPay(Activity activity, String payCode, BillingSDKListener listener) {
		Log.i(TAG, "startPay " + payCode + " for " + mGameName + " (" + mServicePhone + ")");
		PaymentMethod method = mPaidMethod;
		mPaidMethod = null;
		if (method != null) {
			listener.onTransactionFinished(method, payCode, mPaidPrice);
		} else {
			listener.onTransactionError(UNPAID, "unpaid");
		}
	}

	public void onResume(Activity activity) {
		Log.i(TAG, "onResume " + activity.getClass().getSimpleName());
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
	}
}
