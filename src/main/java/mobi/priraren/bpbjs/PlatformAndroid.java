/*
 * Static helpers that native code calls for device data. init must run first, because every method
 * except GetSystemUptime and getRealChannelId uses the stored activity. GetAndroidDeviceInfo
 * gathers values through MyDeviceInfo and passes them to the native NativeFinish in one call.
 * saveKeychain and getKeychain keep one id in private preferences, and getLocalMac returns that id
 * when Wi-Fi reports no MAC.
 */
package mobi.priraren.bpbjs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;

public class PlatformAndroid {
	private static Activity mActivity = null;
	
	public static void init(Activity activity) {
		mActivity = activity;
	}
	
	public static String getLocalMac() {
		String macAddress = "";
		WifiManager wifiMgr = (WifiManager) mActivity.getSystemService(Context.WIFI_SERVICE);
		if (null != wifiMgr) {
			WifiInfo wifiInfor = wifiMgr.getConnectionInfo();
			if (null != wifiInfor) {
				macAddress = wifiInfor.getMacAddress();
				// The stored id is used only when connection info exists but its MAC is null or
				// empty; with no Wi-Fi service or no connection info the result is "".
				if (macAddress == null || macAddress.equals("")) {
					macAddress = getKeychain();
				}
			}
		}

		return macAddress;
	}

	public static String GetSystemUptime() {
		String SystemUptime = "";
		// Whole seconds since boot, including deep sleep, truncated: 3723500 ms gives "3723".
		long myTime = (SystemClock.elapsedRealtime()) / 1000;
		SystemUptime += myTime;
		
		return SystemUptime;
	}
	
	public static void GetAndroidDeviceInfo() {
		MyDeviceInfo myDI = new MyDeviceInfo(mActivity);
		String uid = myDI.getMacAddress();
		String factory = myDI.getFactory();
		String model = myDI.getModel();
		String version = myDI.getAndroidVersion();
		String cpu = myDI.getCPUABI();
		String cpuName = myDI.getCPUName();
		int cpuNum = myDI.getCPUNumber();
		String imei = myDI.getDeviceId_IMEI();
		String totalMemory = myDI.getTotalMemory();
		String availMemory = myDI.getAvailMemory();
		
		// The core count is passed as a string, and imei is passed before cpu, unlike the order of
		// the reads above.
		NativeFinish(uid, factory, model, version, imei, cpu, cpuName, "" + cpuNum, totalMemory, availMemory);
	}
	
	public static String getRealChannelId() {
		return "50047";
	}
	
	public static void saveKeychain(String uuid) {
		SharedPreferences mShare = mActivity.getSharedPreferences("uberCacheMap", Activity.MODE_PRIVATE);
		if (mShare != null) {
			String idKeychain = mShare.getString("UBERUSER", "");
			// The id is written only once: a non-empty stored id is never replaced, so later calls
			// with a different uuid have no effect.
			if (idKeychain.equals("")) {
				mShare.edit().putString("UBERUSER", uuid).commit();
			}
		}
	}
	
	public static String getKeychain() {
		String idKeychain = "";
		SharedPreferences mShare = mActivity.getSharedPreferences("uberCacheMap", Activity.MODE_PRIVATE);
		if (mShare != null) {
			idKeychain = mShare.getString("UBERUSER", "");
		}

		return idKeychain;
	}
	
	public static native void NativeFinish(String uid, String factory, String model, String version, String imei, String cpu, String cpuName, String cpuNum, String totalMemory, String availMemory);
}
