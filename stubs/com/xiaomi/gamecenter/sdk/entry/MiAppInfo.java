// Stand-in for the Xiaomi game center SDK's app info.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {

	private String mAppId;
	private String mAppKey;
	private MiAppType mAppType;

	public void setAppId(String appId) {
		mAppId = appId;
	}

	public String getAppId() {
		return mAppId;
	}

	public void setAppKey(String appKey) {
		mAppKey = appKey;
	}

	public void setAppType(MiAppType appType) {
		mAppType = appType;
	}
}
