/*
 * Bridges Lua game requests to the Xiaomi game-center SDK. onCreate initializes MiCommplatform
 * with the host Activity, which every later SDK or Lua call uses. sdkLogin and sdkPay start the
 * SDK flows and answer the per-call Lua callback with an empty string at once. Success is reported
 * separately to the global Lua function OnSdkJavaCallLua. sdkExit ends the process, and the other
 * hooks do nothing.
 */
package com.MileRen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.xf.Plugins.sdk.XFSdkDelegate;
import com.xf.luaJava.XFLuaJavaThreadSafer;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppType;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;

import java.util.Date;

import org.cocos2dx.lib.Cocos2dxHelper;

public class MileRenImplement implements XFSdkDelegate {
	
	/**
	 * Later cast to Cocos2dxActivity when Lua callbacks are posted, so it must be one.
	 */
	private Activity mActivity;
	
	@Override
	public void onCreate(Context context) {
		// The cast throws ClassCastException unless an Activity is passed; AppActivity passes
		// itself.
		mActivity=(Activity) context;
		MiAppInfo appInfo = new MiAppInfo();
		appInfo.setAppId("YOUR_MI_APP_ID");
		appInfo.setAppKey("YOUR_MI_APP_KEY");
		appInfo.setAppType(MiAppType.online);
		MiCommplatform.Init(mActivity,appInfo);
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onResume() {
		
	}

	@Override
	public void onRestart() {
		
	}

	@Override
	public void onPause() {
		
	}

	@Override
	public void onDestroy() {

	}
	
    @Override
    public void onNewIntent(Intent intent) {

    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
    
    @Override
    public void sdkInit(int callBackLuaFunc) {
    	
    }

    @Override
    public void sdkLogin(final int callBackLuaFunc, String loginParameter) {
    	
    	MiCommplatform.getInstance().miLogin(mActivity, new OnLoginProcessListener() {
    	     @Override
    	     public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
    	    	 // Only code 0 is handled; any other code is dropped without notifying Lua.
    	    	 switch (code) {
				case 0:
					long uid = accountInfo.getUid();
					String session = accountInfo.getSessionId();
					// Example: uid 12345 with session abc gives SDK_LOGIN_SUCCESS||12345|abc; the
					// log line below omits the session.
					String strValue="SDK_LOGIN_SUCCESS||"+uid+"|"+session;
					Log.i("onActivityResult", "SDK_LOGIN_SUCCESS||"+uid);
					XFLuaJavaThreadSafer.getInstance().callLuaGlobalFunctionWithString(mActivity, "OnSdkJavaCallLua", strValue);
					break;
				default:
					break;
				}
    	       }
    	        });
    	// Runs right after launching login, not from the listener, so this callback gets an empty
    	// string before the outcome is known.
    	XFLuaJavaThreadSafer.getInstance().callLuaFunctionWithString(mActivity, callBackLuaFunc, "");
    }
    
    @Override
    public void sdkLogout(int callBackLuaFunc) {

    }
    
    @Override
    public void sdkPay(int callBackLuaFunc, String payParameter) {
    	Log.i("sdkPay", "params = " + payParameter);
		// Needs exactly nine pipe-separated fields: order, balance, VIP, level, guild, role name,
		// role id, server, amount. For example, o1|50|2|30|g|n|r9|s1|6 passes; any other count
		// answers Lua with an empty string and returns.
		String[] arryParams = payParameter.split("\\|");
		if (arryParams.length != 9) {
			XFLuaJavaThreadSafer.getInstance().callLuaFunctionWithString(mActivity, callBackLuaFunc,"");
			return;
		}
		final String order=arryParams[0];
		String leavedGold=arryParams[1];
		String vip=arryParams[2];
		String lvl=arryParams[3];
		String guildname=arryParams[4];
		String name=arryParams[5];
		String roleid=arryParams[6];
		String sid=arryParams[7];
		String amount=arryParams[8];
		// The first 13 characters of the epoch-millisecond value are appended to the order to form
		// the SDK order number, and the success message repeats it.
		final String orderTime = String.valueOf(new Date().getTime()).substring(0, 13);
		MiBuyInfoOnline online = new MiBuyInfoOnline();
		online.setCpOrderId(order+orderTime); // 生产商订单号
		online.setCpUserInfo(order);  // 透传信息
		// amount must be a plain integer string, or parseInt throws NumberFormatException.
		online.setMiBi(Integer.parseInt(amount));
		Bundle mBundle = new Bundle();
		mBundle.putString("balance", leavedGold); // 玩家账户余额
		mBundle.putString("vip", vip);            // 玩家vip等级
		mBundle.putString("lv", lvl);        // 玩家游戏角色等级
		mBundle.putString("partyName", guildname);        // 玩家所在帮派
		mBundle.putString("roleName", name); // 玩家游戏角色名
		mBundle.putString("roleId", roleid);        // 玩家游戏角色ID
		mBundle.putString("serverName", sid);    // 玩家游戏所在区服
		MiCommplatform.getInstance().miUniPayOnline(mActivity, online, mBundle,
				new OnPayProcessListener() {
			     @Override
			     public void finishPayProcess(int code) {
			    	 switch (code) {
	    				case 0:
	    					String strValue="SDK_PAY_SUCCESS||"+order+orderTime;
	    					XFLuaJavaThreadSafer.getInstance().callLuaGlobalFunctionWithString(mActivity, "OnSdkJavaCallLua",strValue);
	    					break;
	    				default:
	    					break;
	    				}
			       }
			        });
		XFLuaJavaThreadSafer.getInstance().callLuaFunctionWithString(mActivity, callBackLuaFunc,"");
    }
    
    @Override
    public void sdkExit(int callBackLuaFunc) {
    	// Terminates the process, then posts the callback id's release; no value is ever sent to
    	// that callback.
    	Cocos2dxHelper.terminateProcess();
    	XFLuaJavaThreadSafer.getInstance().releaseLuaFunction(mActivity, callBackLuaFunc);
    }
    
    @Override
    public void sdkMiscellany(int callBackLuaFunc, String param) {
        
    }

}
