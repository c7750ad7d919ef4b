/*
 * Process-wide Handler that turns numbered messages into calls on the SDK and tracking delegates,
 * and posts results back to Lua. Each message carries a Lua callback id and a string parameter in
 * its Bundle. handleMessage runs on the handler's Looper thread and picks the delegate method by
 * msg.what. The delegates must be set first, and each setter only stores when its xfConfig plugin
 * entry is non-empty. The callback helpers wrap Cocos2dxLuaJavaBridge calls in runOnGLThread, so
 * Lua is only touched on the GL thread.
 */
package com.xf.luaJava;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.xf.Plugins.sdk.XFSdkDelegate;
import com.xf.Plugins.tacking.XFTrackingDelegate;
import com.xf.XFConfigManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class XFLuaJavaThreadSafer extends Handler {

	final private static String TAG = "XFLuaJavaThreadSafer";
	
	public static final int MSG_SDK_INIT = 1000;
	public static final int MSG_SDK_LOGIN = 1001;
	public static final int MSG_SDK_LOGOUT = 1002;
	public static final int MSG_SDK_PAY = 1003;
	public static final int MSG_SDK_EXIT = 1004;
	/**
	 * Codes in the 1000 range go to the SDK delegate; codes in the 2000 range go to the tracking
	 * delegate.
	 */
	public static final int MSG_SDK_MISCELLANY = 1100;

	public static final String MSG_BUNDLE_LUA_FUNC = "MSG_BUNDLE_LUA_FUNC";
	public static final String MSG_BUNDLE_PARAM = "MSG_BUNDLE_PARAM";
	
	public static final int MSG_TRACKING_REG = 2000;
	public static final int MSG_TRACKING_LOGIN =2001;
	public static final int MSG_TRACKING_CREATE_ROLE = 2002;
	public static final int MSG_TRACKING_PAY = 2003;
	public static final int MSG_TRACKING_CUST = 2004;
	public static final int MSG_TRACKING_PAY_END = 2005;


	/**
	 * destroy clears this, so the next getInstance builds a new handler with no delegates set.
	 */
	private static XFLuaJavaThreadSafer sLuaJavaThreadSafer= null;
	private XFSdkDelegate mXFSdkDelegate;
	private XFTrackingDelegate mXFTrackingDelegate;

	
	public static synchronized XFLuaJavaThreadSafer getInstance() {
		if (sLuaJavaThreadSafer == null) {
			sLuaJavaThreadSafer = new XFLuaJavaThreadSafer();
		}
		return sLuaJavaThreadSafer;
	}

	/**
	 * The no-argument Handler constructor binds to the calling thread's Looper, so the first
	 * getInstance must come from a thread that has one.
	 */
	private XFLuaJavaThreadSafer() {
	}

	public void setXFSdkDelegate(final XFSdkDelegate xFSdkDelegate) {
		// With an empty XF_SDK entry, the earlier delegate stays in place and the call only logs.
		if (!XFConfigManager.getInstance().getPlugins().get("XF_SDK").equals("")) {
			mXFSdkDelegate = xFSdkDelegate;
		} else {
			Log.e(TAG, "check xfConfig.ini if XF_SDK has been set");
		}
	}

	public void setXFTrackingDelegate(final XFTrackingDelegate xFTrackingDelegate) {
		if (!XFConfigManager.getInstance().getPlugins()
				.get("XF_TRACKING").equals("")) {
			mXFTrackingDelegate = xFTrackingDelegate;
		} else {
			Log.e(TAG, "check xfConfig.ini if XF_TRACKING has been set");
		}
	}
	
	@Override
	public void handleMessage(Message msg) {

		Log.i("UiThreadHandler", "handleMessage");
		
		// Only the SDK delegate is checked here; the tracking cases call mXFTrackingDelegate
		// directly, so setXFTrackingDelegate must have stored one before those codes are sent.
		if (mXFSdkDelegate==null) {
			Log.e(TAG, "must setDelegate before call sendmessage");
			return;
		}

		final Bundle bundle = msg.getData();
		// A missing key gives 0 for the id and null for the parameter.
		final int luaFuncId = bundle.getInt(MSG_BUNDLE_LUA_FUNC);
		final String param = bundle.getString(MSG_BUNDLE_PARAM);

		// Codes not listed below are ignored.
		switch (msg.what) {
		case MSG_SDK_INIT:
			mXFSdkDelegate.sdkInit(luaFuncId);
			break;
		case MSG_SDK_LOGIN:
			mXFSdkDelegate.sdkLogin(luaFuncId, param);
			break;
		case MSG_SDK_LOGOUT:
			mXFSdkDelegate.sdkLogout(luaFuncId);
			break;
		case MSG_SDK_PAY:
			mXFSdkDelegate.sdkPay(luaFuncId, param);
			break;
		case MSG_SDK_EXIT:
			mXFSdkDelegate.sdkExit(luaFuncId);
			break;
		case MSG_SDK_MISCELLANY:
			mXFSdkDelegate.sdkMiscellany(luaFuncId , param);
			break;
		case MSG_TRACKING_REG:
			mXFTrackingDelegate.onRegister(param);
			break;
		case MSG_TRACKING_LOGIN:
			mXFTrackingDelegate.onLogin(param);
			break;
		case MSG_TRACKING_CREATE_ROLE:
			mXFTrackingDelegate.onCreateRole(param);
			break;
		case MSG_TRACKING_PAY:
			mXFTrackingDelegate.onPay(param);
			break;
		case MSG_TRACKING_PAY_END:
			mXFTrackingDelegate.onPaySuccess(param);
			break;
		case MSG_TRACKING_CUST:
			mXFTrackingDelegate.onCustEvent(param);
			break;
		}
	}
	
    public void callLuaFunctionWithString(Activity activity, final int luaFuncId,
            final String arg) {
        ((Cocos2dxActivity) activity).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFuncId, arg);
                // Released right after the call, so each callback id can be answered only once.
                Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFuncId);
            }
        });
    }

	public void callLuaGlobalFunctionWithString(Activity activity,
			final String functionName, final String value) {
		((Cocos2dxActivity) activity).runOnGLThread(new Runnable() {
			@Override
			public void run() {
				// Global functions are called by name and need no release.
				Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(
						functionName, value);
			}
		});
	}

	public void releaseLuaFunction(Activity activity, final int luaFuncId) {
		((Cocos2dxActivity) activity).runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFuncId);
			}
		});
	}
	
	public static void destroy() {
		sLuaJavaThreadSafer = null;
	}


}
