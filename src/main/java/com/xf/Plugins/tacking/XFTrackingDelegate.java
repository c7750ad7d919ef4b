/*
 * Receives game events that Lua reports, each as one raw string; XFGame.Init registers it only
 * when it is not null.
 */
package com.xf.Plugins.tacking;

/**
 * A tracking plugin: the game events that Lua reports through XFLuaJavaThreadSafer.
 */
public interface XFTrackingDelegate {

	void onRegister(String param);

	void onLogin(String param);

	void onCreateRole(String param);

	void onPay(String param);

	void onPaySuccess(String param);

	void onCustEvent(String param);
}
