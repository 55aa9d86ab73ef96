/*
 * Collects device facts for reporting: model, maker, CPU ABI, OS release, Wi-Fi MAC, IMEI, phone
 * number, network country and operator, CPU name and core count from /proc and /sys, and total and
 * available memory. The constructor looks up the Wi-Fi, telephony and activity services once from
 * the application context, and the getters query them on each call. Most string getters turn a
 * null result into an empty string. The file-reading getters catch every exception and fall back
 * to "N/A", a count of 1 or a size of 0.
 */
package mobi.priraren.bpbjs;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.util.regex.Pattern;

public class MyDeviceInfo {
	private Activity mActivity;
	private Build mBuild;
	private WifiManager mWifiManager;
	private TelephonyManager mTelephonyManager;
	private ActivityManager mActivityManager;

	public MyDeviceInfo(Activity activity) {
		mActivity = activity;
		Context context = mActivity.getApplicationContext();

		// Build's fields are static, so reading them through this instance gives the device-wide
		// values; mBuild is set here and never reassigned, so the null checks below always pass.
		mBuild = new Build();
		mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		mTelephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	}

	/**
	 * 获得手机型号
	 * 
	 * @return 机型名称
	 */
	public String getModel() {
		String model = "";
		if (mBuild != null) {
			model = mBuild.MODEL;
		}
		if (model == null) {
			model = "";
		}
		return model;
	}

	/**
	 * 获得手机厂商
	 * 
	 * @return 厂商名称
	 */
	public String getFactory() {
		String factory = "";
		if (mBuild != null) {
			factory = mBuild.MANUFACTURER;
		}
		if (factory == null) {
			factory = "";
		}
		return factory;
	}
	
	/**
	 * 获得手机CPU ABI!
	 * 
	 * @return CPU ABI
	 */
	public String getCPUABI() {
		String cpu = "";
		if (mBuild != null) {
			cpu = mBuild.CPU_ABI;
		}
		if (cpu == null) {
			cpu = "";
		}
		return cpu;
	}


	/**
	 * 获得手机操作系统版本
	 * 
	 * @return Android版本号
	 */
	public String getAndroidVersion() {
		// Unlike the other string getters, this returns Build.VERSION.RELEASE without mapping null
		// to an empty string.
		return Build.VERSION.RELEASE;
	}


	/**
	 * 获得mac地址
	 * 
	 * @return mac地址
	 */
	public String getMacAddress() {
		String mac = "";
		if (mWifiManager != null) {
			mac = mWifiManager.getConnectionInfo().getMacAddress();
		}
		if (mac == null) {
			mac = "";
		}
		return mac;
	}
	
	/**
	 * 获得手机IMEI号
	 * 
	 * @return IMEI
	 */
	public String getDeviceId_IMEI() {
		String ime = "";
		if (mTelephonyManager != null) {
			ime = mTelephonyManager.getDeviceId();
		}
		if (ime == null) {
			ime = "";
		}
		return ime;
	}

	/**
	 * 获取手机号码
	 * 
	 * @return 手机号码
	 */
	public String getPhoneNumber() {
		String phoneNumber = "";

		if (mTelephonyManager != null) {
			phoneNumber = mTelephonyManager.getLine1Number();
		}
		if (phoneNumber == null) {
			phoneNumber = "";
		}
		
		return phoneNumber;
	}

	/**
	 * 获得用户所在国家码
	 */
	public String getNetworkCountryIso() {
		String iso = "";
		if (mTelephonyManager != null) {
			iso = mTelephonyManager.getNetworkCountryIso();
		}
		if (iso == null) {
			iso = "";
		}
		return iso;
	}


	/**
	 * 获得用户所使用的网络运营商
	 * 
	 * @return 网络运营商
	 */
	public String getNetworkOperatorName() {
		String operatorName = "";
		if (mTelephonyManager != null) {
			operatorName = mTelephonyManager.getNetworkOperatorName();
		}
		if (operatorName == null) {
			operatorName = "";
		}
		return operatorName;
	}


	/**
	 * 获得用户当前的网络类型int
	 * 
	 * @return 网络类型int
	 */
	public int getNetworkType() {
		// Stays unknown when there is no telephony service.
		int result = TelephonyManager.NETWORK_TYPE_UNKNOWN;
		if (mTelephonyManager != null) {
			result = mTelephonyManager.getNetworkType();
		}
		return result;
	}

	/**
	 * 获取CPU型号
	 */
	public String getCPUName() {
		String cpuName = "N/A";

		try {
			BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
			String line = reader.readLine();
			while (line != null) {
				// The match is case-insensitive and stops at the first line that contains
				// processor. Splitting on a colon plus whitespace keeps the text after it, so
				// "Processor\t: ARMv7 rev 0" gives "ARMv7 rev 0". If a matching line has no such
				// separator, the index read throws inside the try and the name stays "N/A".
				if (line.toLowerCase().indexOf("processor") >= 0) {
					cpuName = line.split(":\\s")[1].trim();
					break;
				}
				line = reader.readLine();
			}
			reader.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cpuName;
	}

	/**
	 * 获取CPU核心数
	 */
	public int getCPUNumber() {
		int number = 1;
		try {
			File dir = new File("/sys/devices/system/cpu/");
			class CpuFilter implements FileFilter {
				@Override
				public boolean accept(File pathname) {
					// Pattern.matches must match the whole name with exactly one digit, so cpu0 to
					// cpu9 are counted while cpufreq, cpuidle or cpu10 are not.
					if (Pattern.matches("cpu[0-9]", pathname.getName())) {
						return true;
					}
					return false;
				}
			}
			// If listFiles returns null, reading its length throws, the exception is caught, and
			// the count stays at its default of 1.
			File[] files = dir.listFiles(new CpuFilter());
			number = files.length;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return number;
	}

	/**
	 * 得到总内存
	 */
	public String getTotalMemory() {
		long totalMemory = 0;  
        try {  
            FileReader fileReader = new FileReader("/proc/meminfo");  
            BufferedReader reader = new BufferedReader(  
                    fileReader, 8192);  
            String firstLine = reader.readLine();// meminfo 第一行（MemTotal）
            // Splitting on single spaces leaves empty tokens where spaces run together. The loop
            // keeps the first three non-empty tokens, so "MemTotal:     2048000 kB" becomes
            // "MemTotal:", "2048000" and "kB".
            String[] tokens = firstLine.split(" ");  
            String[] memory = new String[]{ "", "", ""};
            int index = 0;
            for (String num : tokens) {  
            	if(num.length() != 0)
            	{
                	if(index<3)
                	{
                		memory[index] = num;
                		index++;
                	}
            	}	    
            }
            // Example: 2048000 KB times 1024L is 2097152000 bytes; the long multiplier keeps the
            // product from overflowing int. On any failure above, totalMemory stays 0 and a zero
            // size is formatted.
            totalMemory = Integer.parseInt(memory[1]) * 1024L;//获得系统总内存，单位是KB，乘以1024转换为Byte  
            reader.close();  
        } catch (Exception e) {  
        	e.printStackTrace();
        }  
        return Formatter.formatFileSize(mActivity, totalMemory);//Byte转换为KB或者MB，内存大小规格化
	}

	/**
	 * 得到可获取内存
	 */
	public String getAvailMemory() {
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();

		// Without an activity service, availMem keeps MemoryInfo's default of 0 and a zero size is
		// formatted.
		if (mActivityManager != null) {
			mActivityManager.getMemoryInfo(mi);
		}

		return Formatter.formatFileSize(mActivity, mi.availMem);// 将获取的内存大小规格化
	}
	
}
