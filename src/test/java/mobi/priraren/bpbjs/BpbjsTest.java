/*
 * Builds bpbjs through its lifecycle under Robolectric, then calls the static entry points for
 * device data, purchases and analytics, and checks their output in the Android log under the tags
 * "game", "TalkingData" and "BillingSDK", and in toasts. Pay requests reach billing through the
 * activity's main-thread handler, so the tests that order idle the main looper before reading
 * results.
 */
package mobi.priraren.bpbjs;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import mobi.shoumeng.sdk.billing.BillingSDK;
import mobi.shoumeng.sdk.billing.PaymentMethod;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/** Launches the game activity as Android would and makes the calls that the game makes. */
@RunWith(RobolectricTestRunner.class)
public class BpbjsTest {
	private ActivityController<bpbjs> controller;
	private bpbjs activity;

	@Before
	public void setUp() {
		// The analytics started flag is static and outlives a test; clearing it means calls made
		// before OnStart are dropped.
		TalkingDataInterface.setmInit(false);
		// setup() runs create, start and resume, so billing has already logged one onResume;
		// analytics missed it because OnStart had not run yet.
		controller = Robolectric.buildActivity(bpbjs.class).setup();
		activity = controller.get();
	}

	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startJoinsBillingAndAnalytics() {
		TalkingDataInterface.OnStart("key", "channel");
		// Adds the analytics onPause and onResume lines and billing's second onResume; billing
		// logs no pause.
		controller.pause().resume();
		Intent request = new Intent("pay");
		activity.startActivityForResult(request, 7);
		// Activity.RESULT_OK is -1, which is why the billing line reads "7 -1".
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
		UberPurchaseAndroidShouMeng.IAPOrder("001");
		// IAPOrder only posts to the handler; StartPay runs here. The name and number in its log
		// line are whatever the wrapper set as game name and service phone.
		idle();
		assertEquals(asList("init [key, channel]", "onPause [bpbjs]", "onResume [bpbjs]"), logs("TalkingData"));
		assertEquals(asList("onResume bpbjs", "onResume bpbjs", "onActivityResult 7 -1",
				"startPay 001 for bpbjs (4000000000)"), logs("BillingSDK"));
	}

	@Test
	public void deviceInfoReachesTheGameInTheNativeOrder() {
		TelephonyManager telephony = activity.getApplicationContext().getSystemService(TelephonyManager.class);
		// A fixed device id pins the fifth field; the MAC is read from the same WifiManager at
		// test time, and only the fields up to the CPU ABI are compared.
		shadowOf(telephony).setDeviceId("860000000000001");
		PlatformAndroid.GetAndroidDeviceInfo();
		String mac = activity.getApplicationContext().getSystemService(WifiManager.class).getConnectionInfo().getMacAddress();
		String expected = "NativeFinish(\"" + mac + "\", \"" + Build.MANUFACTURER + "\", \"" + Build.MODEL + "\", \""
				+ Build.VERSION.RELEASE + "\", \"860000000000001\", \"" + Build.CPU_ABI + "\", ";
		assertTrue(logs("game").get(0), logs("game").get(0).startsWith(expected));
	}

	@Test
	public void deviceIdIsTheWifiMacElseTheFirstStoredId() {
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setMacAddress("aa:bb:cc:dd:ee:ff");
		shadowOf(activity.getSystemService(WifiManager.class)).setConnectionInfo(info);
		assertEquals("aa:bb:cc:dd:ee:ff", PlatformAndroid.getLocalMac());
		// An empty MAC falls back to the stored id, and of two saves the first is the one kept.
		shadowOf(info).setMacAddress("");
		PlatformAndroid.saveKeychain("first-id");
		PlatformAndroid.saveKeychain("second-id");
		assertEquals("first-id", PlatformAndroid.getLocalMac());
	}

	@Test
	public void uptimeInWholeSecondsAndChannelId() {
		// Moves elapsedRealtime to exactly 12345 ms, so the whole seconds truncate to 12.
		ShadowSystemClock.advanceBy(Duration.ofMillis(12345 - SystemClock.elapsedRealtime()));
		assertEquals("12", PlatformAndroid.GetSystemUptime());
		assertEquals("50047", PlatformAndroid.getRealChannelId());
	}

	@Test
	public void purchaseInitAnswersOne() {
		UberPurchaseAndroidShouMeng.IAPInit();
		// The reply comes at once, with no looper idle needed.
		assertEquals(asList("NativeInitFinish(1)"), logs("game"));
	}

	@Test
	public void orderIsUnpaidUnlessTheTestPays() {
		TalkingDataInterface.OnStart("key", "channel");
		TalkingDataInterface.OnCharegeRequest("order-1", "gold", "CNY", "sms", 6.0, 60.0);
		UberPurchaseAndroidShouMeng.IAPOrder("001");
		idle();
		// The unpaid error joins code 1 and message "unpaid" with "--"; the same text goes to the
		// game with status 0.
		assertEquals("1--unpaid", ShadowToast.getTextOfLatestToast());
		// Holds for one startPay only, which clears it.
		BillingSDK.getInstance(activity).payNextForTest(PaymentMethod.SMS, 6.0);
		UberPurchaseAndroidShouMeng.IAPOrder("002");
		idle();
		assertEquals("Succeed", ShadowToast.getTextOfLatestToast());
		// Success reports the order id from the charge request, not the pay code.
		assertTrue(logs("TalkingData").contains("onChargeSuccess [order-1]"));
		assertEquals(asList("NativePayFinish(0, \"\", \"1--unpaid\", \"\")", "NativePayFinish(1, \"\", \"002\", \"\")"),
				logs("game"));
	}

	@Test
	public void analyticsReachTalkingDataOnlyAfterOnStart() {
		TalkingDataInterface.InitAcount("user-1");
		TalkingDataInterface.OnMissionBegin("m1");
		// Before OnStart nothing reaches the analytics log.
		assertTrue(logs("TalkingData").isEmpty());
		TalkingDataInterface.OnStart("key", "channel");
		TalkingDataInterface.InitAcount("user-1");
		TalkingDataInterface.SetAccountType(1);
		TalkingDataInterface.SetLevel(3);
		TalkingDataInterface.SetGender(2);
		TalkingDataInterface.SetAge(20);
		TalkingDataInterface.SetGameServer("s1");
		TalkingDataInterface.OnCharegeRequest("order-1", "gold", "CNY", "sms", 6.0, 60.0);
		TalkingDataInterface.OnChargeSuccess("order-1");
		TalkingDataInterface.OnRewardVirtualCurrency("login", 5.0);
		TalkingDataInterface.OnPurchase("sword", 2, 30.0);
		TalkingDataInterface.OnUse("potion", 2.9);
		TalkingDataInterface.OnMissionBegin("m1");
		TalkingDataInterface.OnMissionCompleted("m1");
		TalkingDataInterface.OnMissionFailed("m2", "timeout");
		TalkingDataInterface.OnNoCoin("sword", "10");
		// The last account id is reused by each setter; 1 and 2 become the enum entries at those
		// positions, OnUse's 2.9 truncates to 2, and OnNoCoin becomes an event keyed by the item
		// with the count as level.
		assertEquals(asList("init [key, channel]", "setAccount [user-1]", "setAccountType [user-1, REGISTERED]",
				"setLevel [user-1, 3]", "setGender [user-1, FEMALE]", "setAge [user-1, 20]", "setGameServer [user-1, s1]",
				"onChargeRequest [order-1, gold, 6.0, CNY, 60.0, sms]", "onChargeSuccess [order-1]",
				"onReward [5.0, login]", "onPurchase [sword, 2, 30.0]", "onUse [potion, 2]", "onBegin [m1]",
				"onCompleted [m1]", "onFailed [m2, timeout]", "onEvent [sword, {level=10}]"), logs("TalkingData"));
	}
}
