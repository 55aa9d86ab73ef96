/*
 * Static bridge for native purchase requests. Init must run first to store the activity and the
 * main handler. IAPInit reports success to native code at once. IAPOrder puts the paycode in a
 * message bundle under "paycode" and sends it to that handler. Payment results return through
 * NativePayFinish.
 */
package mobi.priraren.bpbjs;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class UberPurchaseAndroidShouMeng {
	private static String mUsername = "testUser";
	private static bpbjs mActivity = null;
	private static Handler mMainHandler = null;

	public static void Init(bpbjs activity, Handler handler) {
		mActivity = activity;
		mMainHandler = handler;
	}
	
	public static void IAPInit() {
		NativeInitFinish(1);
	}
	
	public static void SetUsername(String username) {
		Log.i("UberPurchaseAndroidShouMeng", "username" + username);
		mUsername = username;
	}

	public static void IAPOrder(String paycode) {
		Log.i("UberPurchaseAndroidShouMeng", "paycode" + paycode);
		Message msg =new Message();  
        Bundle bundle = new Bundle();  
        
        bundle.putString("paycode", paycode);  
        msg.setData(bundle);  
        mMainHandler.sendMessage(msg);
	}

	public static native void NativeInitFinish(int code);
	public static native void NativePayFinish(int code, String orderId, String transactionId, String productId);

}
