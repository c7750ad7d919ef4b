/*
 * Initialises the config and the plugins once, then turns each Lua request into a queued Message
 * for the XFLuaJavaThreadSafer singleton.
 */
package com.xf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;

import com.xf.Plugins.sdk.XFSdkDelegate;
import com.xf.Plugins.tacking.XFTrackingDelegate;
import com.xf.luaJava.XFLuaJavaThreadSafer;

/**
 * Joins the game's Lua to the plugins: Init hands them to XFLuaJavaThreadSafer, and Lua calls
 * sendMessage through the engine's Lua bridge.
 */
public class XFGame {

	/**
	 * Runs on the UI thread: its first XFLuaJavaThreadSafer.getInstance() fixes the handler's looper.
	 */
	public static void Init(Activity activity, XFSdkDelegate xfSdkDelegate,
			XFTrackingDelegate xfTrackingDelegate) {
		// The config is loaded first, so a missing asset throws before any delegate is registered.
		XFConfigManager.getInstance().load(activity);
		XFLuaJavaThreadSafer.getInstance().setXFSdkDelegate(xfSdkDelegate);
		// A null tracking delegate is skipped, so any tracking delegate set earlier stays in
		// place.
		if (xfTrackingDelegate != null) {
			XFLuaJavaThreadSafer.getInstance().setXFTrackingDelegate(xfTrackingDelegate);
		}
	}

	/**
	 * @param what one of XFLuaJavaThreadSafer's MSG_ codes
	 */
	public static void sendMessage(int what, int luaFuncId, String param) {
		Bundle bundle = new Bundle();
		bundle.putInt(XFLuaJavaThreadSafer.MSG_BUNDLE_LUA_FUNC, luaFuncId);
		bundle.putString(XFLuaJavaThreadSafer.MSG_BUNDLE_PARAM, param);
		// sendToTarget only queues the message, so the request is handled later on the handler's
		// looper and Lua is never answered inside this call.
		Message msg = XFLuaJavaThreadSafer.getInstance().obtainMessage(what);
		msg.setData(bundle);
		msg.sendToTarget();
	}
}
