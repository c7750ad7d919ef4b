/*
 * Contract for one channel SDK: the activity forwards its lifecycle callbacks here, and each Lua
 * request arrives with the Lua function id that XFGame.sendMessage stored in its bundle.
 */
package com.xf.Plugins.sdk;

import android.content.Context;
import android.content.Intent;

/**
 * A channel SDK as the game sees it: the activity's lifecycle, and the requests that Lua sends
 * through XFLuaJavaThreadSafer, each with the id of the Lua function to answer.
 */
public interface XFSdkDelegate {

	void onCreate(Context context);

	void onStart();

	void onStop();

	void onResume();

	void onRestart();

	void onPause();

	void onDestroy();

	void onNewIntent(Intent intent);

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void sdkInit(int callBackLuaFunc);

	void sdkLogin(int callBackLuaFunc, String loginParameter);

	void sdkLogout(int callBackLuaFunc);

	/**
	 * payParameter is the raw string from Lua; in the tests it is nine fields split by "|".
	 */
	void sdkPay(int callBackLuaFunc, String payParameter);

	void sdkExit(int callBackLuaFunc);

	void sdkMiscellany(int callBackLuaFunc, String param);
}
