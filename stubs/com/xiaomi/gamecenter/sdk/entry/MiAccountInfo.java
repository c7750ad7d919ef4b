// Stand-in for the Xiaomi game center SDK's signed-in player.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {

	private final long mUid;
	private final String mSessionId;

	public MiAccountInfo(long uid, String sessionId) {
		mUid = uid;
		mSessionId = sessionId;
	}

	public long getUid() {
		return mUid;
	}

	public String getSessionId() {
		return mSessionId;
	}
}
