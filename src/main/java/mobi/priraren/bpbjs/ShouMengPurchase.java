/*
 * Drives payment through the billing SDK for one activity and reports each result to the user, to
 * analytics and to native code. The constructor builds a handler that shows a long toast of the
 * "msg" string in each message's bundle, then initializes the SDK with a game name and a service
 * number. StartPay starts a payment for an order. On success its listener posts a toast, reports
 * the charge to TalkingDataInterface and calls NativePayFinish with code 1. On error it posts a
 * toast and calls NativePayFinish with code 0. The activity must forward onResume and
 * onActivityResult here.
 */
package mobi.priraren.bpbjs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import mobi.shoumeng.sdk.billing.BillingSDK;
import mobi.shoumeng.sdk.billing.BillingSDKListener;
import mobi.shoumeng.sdk.billing.PaymentMethod;

public class ShouMengPurchase {
	private Activity mActivity = null;
	private BillingSDK mBillingSDK = null;
	public Handler mHandler = null;
	private String mOrderNumer = null;
	
	public ShouMengPurchase(Activity activity) {
		mActivity = activity;
		
		// A Handler made without a Looper binds to the constructing thread's looper, so the
		// constructor must run on a thread that has one; the toasts are then shown on that thread.
		mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Bundle bundle = msg.getData();
                ShouMengPurchase.this.show(bundle.getString("msg"));
            }
        };
        
		// 初始化SDK
        mBillingSDK = BillingSDK.getInstance(mActivity);
		mBillingSDK.init(mActivity);
		mBillingSDK.setGameName("bpbjs");		
		mBillingSDK.setServicePhone("4000000000");
	}
	
	public void StartPay(String orderNum) {
		// The listener reads this field when it fires, so a second StartPay before the first
		// payment finishes changes the order number reported for the first one.
		mOrderNumer = orderNum;
    	try {
    		mBillingSDK.startPay(mActivity, orderNum,
    				new BillingSDKListener(){
    					@Override
    					//支付完成时的回调
    		            public void onTransactionFinished(PaymentMethod method, String payCode, double postPrice)
    		            {
    		            	//支付成功
    		                Message msg =new Message();  
    		                Bundle bundle = new Bundle();  
    		                
    		                bundle.putString("msg", "Succeed");  
    		                msg.setData(bundle);  
    		                mHandler.sendMessage(msg);  
    		                
    		                TalkingDataInterface.OnChargeSuccess(mOrderNumer);
    		                
    		                // On success the order number goes in the third argument, the same
    		                // slot the error path fills with its message text.
    		                UberPurchaseAndroidShouMeng.NativePayFinish(1, "", mOrderNumer, "");
    		            }
    					@Override
    					//充值错误的回调
    		            public void onTransactionError(int errorCode, String message)
    		            {
    		                System.out.println(message);
    		                
    		                Message msg =new Message();  
    		                Bundle bundle = new Bundle();  
    		                
    		                // The text joins code and message, so errorCode 6 with message
    		                // "cancel" gives "6--cancel", and this same text is passed to native
    		                // code below.
    		                bundle.putString("msg", "" + errorCode + "--" + message);  
    		                msg.setData(bundle);  
    		                mHandler.sendMessage(msg);
    		                
    		                String errMsg = bundle.getString("msg");
    		                UberPurchaseAndroidShouMeng.NativePayFinish(0, "", errMsg, "");
    		            }

    		     });
    	} catch(Exception e) {
    		e.printStackTrace();
    	}
	}

	public void show(String msg){
		if (mActivity != null) {
			Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
		}
	}
	
	public void onResume() {
		if (mBillingSDK != null) {
			mBillingSDK.onResume(mActivity);
		}
	}
	
	void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (mBillingSDK != null) {
			mBillingSDK.onActivityResult(mActivity, requestCode, resultCode, data);
		}
	}
}
