// Stand-in for the Yunva IM SDK (voice and chat, not rebuilt): logs the app id it was started with.
package com.yunva.im.sdk.lib;

import android.app.Application;
import android.util.Log;

public class YvLoginInit {

	public static void initApplicationOnCreate(Application application, String appId) {
		Log.i("YvLoginInit", "init appId=" + appId);
	}
}
