// Stand-in for the Xiaomi game center SDK's online order.
package com.xiaomi.gamecenter.sdk.entry;

/**
 * Plain holder where each setter stores the value its matching getter returns.
 */
public class MiBuyInfoOnline {

	private String mCpOrderId;
	private String mCpUserInfo;
	private int mMiBi;

	public void setCpOrderId(String cpOrderId) {
		mCpOrderId = cpOrderId;
	}

	public String getCpOrderId() {
		return mCpOrderId;
	}

	public void setCpUserInfo(String cpUserInfo) {
		mCpUserInfo = cpUserInfo;
	}

	public String getCpUserInfo() {
		return mCpUserInfo;
	}

	public void setMiBi(int miBi) {
		mMiBi = miBi;
	}

	public int getMiBi() {
		return mMiBi;
	}
}
