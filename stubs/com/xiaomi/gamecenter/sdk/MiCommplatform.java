// Stand-in for the Xiaomi game center SDK (sign-in and billing, not rebuilt). Login signs in a
// made-up player; pay logs the order and answers unpaid. Both answer on the main looper after the
// call returns, as the SDK's own screen would. Logs under the tag "MiCommplatform".
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;

import java.util.UUID;

public class MiCommplatform {

	private static final String TAG = "MiCommplatform";
	private static MiCommplatform sInstance = null;
	/** Not paid. Only the tests set it to 0, paid. */
	private static int sPayCode = -1;
	private final MiAppInfo mAppInfo;
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	private MiCommplatform(MiAppInfo appInfo) {
		mAppInfo = appInfo;
	}

	public static void Init(Context context, MiAppInfo appInfo) {
		sInstance = new MiCommplatform(appInfo);
		Log.i(TAG, "init appId=" + appInfo.getAppId());
	}

	public static MiCommplatform getInstance() {
		return sInstance;
	}

	/**
	 * Answers code 0 with a made-up account and no screen, whereas the real SDK shows its own
	 * sign-in.
	 */
	public void miLogin(Activity activity, final OnLoginProcessListener listener) {
		final MiAccountInfo accountInfo = new MiAccountInfo(System.currentTimeMillis(), UUID.randomUUID().toString());
		Log.i(TAG, "login " + accountInfo.getUid() + "|" + accountInfo.getSessionId());
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.finishLoginProcess(0, accountInfo);
			}
		});
	}

	/**
	 * Never charges: it answers whatever sPayCode held at the call, not a result from a real
	 * payment.
	 */
	public void miUniPayOnline(Activity activity, MiBuyInfoOnline buyInfo, Bundle bundle,
			final OnPayProcessListener listener) {
		Log.i(TAG, "pay cpOrderId=" + buyInfo.getCpOrderId() + " cpUserInfo=" + buyInfo.getCpUserInfo()
				+ " miBi=" + buyInfo.getMiBi() + " " + bundle + " for " + mAppInfo.getAppId());
		final int code = sPayCode;
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.finishPayProcess(code);
			}
		});
	}
}
