/*
 * Game activity: loads the native library, then at creation sets up the platform helper, analytics
 * and the billing wrapper, and passes lifecycle calls and activity results on to them. Pay codes
 * posted to the handler built in onCreate reach StartPay; that handler binds to the main looper
 * because onCreate runs on the main thread.
 */
package mobi.priraren.bpbjs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import org.cocos2dx.lib.Cocos2dxActivity;

public class bpbjs extends Cocos2dxActivity {
	private ShouMengPurchase mShouMengPurchase = null;

	static {
		System.loadLibrary("game");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PlatformAndroid.init(this);
		TalkingDataInterface.Init(this);
		// Assigned before the handler exists, so no pay message can find it null.
		mShouMengPurchase = new ShouMengPurchase(this);
		// IAPOrder posts the pay code in the data bundle under "paycode".
		UberPurchaseAndroidShouMeng.Init(this, new Handler() {
			@Override
			public void handleMessage(Message msg) {
				mShouMengPurchase.StartPay(msg.getData().getString("paycode"));
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		mShouMengPurchase.onResume();
		TalkingDataInterface.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TalkingDataInterface.onPause(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		mShouMengPurchase.onActivityResult(requestCode, resultCode, data);
	}
}
