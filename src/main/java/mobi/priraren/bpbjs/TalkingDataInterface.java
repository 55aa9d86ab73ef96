/*
 * Static wrapper over TalkingData game analytics for the Cocos2d-x activity. Every reporting call
 * is ignored until OnStart has initialized the SDK and set mInit. The account setters also need
 * InitAcount to have created mTDGAAccount. OnCharegeRequest stores its order id in mCurOrderId,
 * and OnChargeSuccess reports that stored id. The remaining methods map one-to-one onto
 * TalkingData item, mission, event and session calls.
 */
package mobi.priraren.bpbjs;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class TalkingDataInterface {
	private static boolean mInit = false;
	private static Cocos2dxActivity mActivity = null;
	
	private static TDGAAccount mTDGAAccount = null;
	
	private static String mCurOrderId = null;
	
	public static void Init(Cocos2dxActivity activity) {
		if (mActivity != activity) {
			mActivity = activity;
		}
	}

	public static void OnStart(String apikey, String channel) {
		// OnStart takes its context from Cocos2dxActivity's static getter, not from the activity
		// stored by Init.
		TalkingDataGA.init(Cocos2dxActivity.getContext(), apikey, channel);
    	setmInit(true);
	}
	
    public static void InitAcount(String id) {
    	if (mInit) {
    		// Before OnStart this does nothing, so mTDGAAccount stays null and every account
    		// setter below does nothing.
    		mTDGAAccount = TDGAAccount.setAccount(id);
    	}
	}
    
	public static void SetAccountType(int type) {
		if (mInit) {
			if (mTDGAAccount != null) {
				// type is an ordinal into AccountType's declaration order; a value outside that
				// range throws ArrayIndexOutOfBoundsException.
				TDGAAccount.AccountType t = TDGAAccount.AccountType.values()[type];
				mTDGAAccount.setAccountType(t);
			}
		}
	}

	public static void SetLevel(int level) {
		if (mInit) {
			if (mTDGAAccount != null) {
				mTDGAAccount.setLevel(level);
			}
		}
	}

	public static void SetGender(int gender) {
		if (mInit) {
			if (mTDGAAccount != null) {
				// This uses the same ordinal lookup as SetAccountType, so gender must be a valid
				// index into Gender.values().
				TDGAAccount.Gender g = TDGAAccount.Gender.values()[gender];
				mTDGAAccount.setGender(g);
			}
		}
	}
	
	public static void SetAge(int age) {
		if (mInit) {
			if (mTDGAAccount != null) {
				mTDGAAccount.setAge(age);
			}
		}
	}
	
	public static void SetGameServer(String serverName) {
		if (mInit) {
			if (mTDGAAccount != null) {
				mTDGAAccount.setGameServer(serverName);
			}
		}
	}
	
	public static void OnCharegeRequest(String orderId, String iapId, String currencyType, String paymentType, double currencyAmount, double virtualCurrencyAmount) {
    	if (mInit) {
    		// The id is stored so that the later success report can name this order.
    		mCurOrderId = orderId;
    		TDGAVirtualCurrency.onChargeRequest(orderId, iapId, currencyAmount, currencyType, virtualCurrencyAmount, paymentType);
    	}
	}

	public static void OnChargeSuccess(String orderId) {
    	if (mInit) {
    		TDGAVirtualCurrency.onChargeSuccess(mCurOrderId);
    	}
	}
	
	public static void OnRewardVirtualCurrency(String reason, double virtualCurrencyAmount) {
    	if (mInit) {
    		TDGAVirtualCurrency.onReward(virtualCurrencyAmount, reason);
    	}
	}
	
	public static void OnPurchase(String item, int itemNumber, double priceInVirtualCurrency) {
    	if (mInit) {
    		TDGAItem.onPurchase(item, itemNumber, priceInVirtualCurrency);
    	}
	}
	
	public static void OnUse(String item, double itemNumber) {
    	if (mInit) {
    		// The cast truncates toward zero, so an itemNumber of 2.9 is recorded as 2.
    		TDGAItem.onUse(item, (int)itemNumber);
    	}
	}
	
	public static void OnMissionBegin(String missionId) {
    	if (mInit) {
    		TDGAMission.onBegin(missionId);
    	}
	}
	
	public static void OnMissionCompleted(String missionId) {
    	if (mInit) {
    		TDGAMission.onCompleted(missionId);
    	}
	}
	
	public static void OnMissionFailed(String missionId, String cause) {
    	if (mInit) {
    		TDGAMission.onFailed(missionId, cause);
    	}
	}
	
	public static void OnNoCoin(String itemId, String gold) {
		if (mInit) {
			Map<String, Object> paramMap = new HashMap<String, Object>();
			// The event is named by itemId and carries gold under the key "level".
			paramMap.put("level", gold);
			TalkingDataGA.onEvent(itemId, paramMap);
    	}
	}
	
    public static void onResume(Cocos2dxActivity activity){
    	if (mInit) {
    		// Session resume and pause are reported only after OnStart; calls made earlier are
    		// dropped.
    		TalkingDataGA.onResume(activity);
    	}
    }
    
    public static void onPause(Cocos2dxActivity activity){
    	if (mInit) {
    		TalkingDataGA.onPause(activity);
    	}
    }

	public static boolean ismInit() {
		return mInit;
	}

	public static void setmInit(boolean mInit) {
		TalkingDataInterface.mInit = mInit;
	}
}
