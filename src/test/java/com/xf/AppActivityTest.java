/*
 * Tests that drive AppActivity as Lua would: each test sends a message, drains the main looper and
 * compares the lines logged by the Lua bridge and MiCommplatform. The expected order is a direct
 * call on the Lua function id, then its release, then any later SDK result through the global
 * OnSdkJavaCallLua.
 */
package com.xf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.xf.luaJava.XFLuaJavaThreadSafer;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	private ActivityController<AppActivity> mController;

	@Before
	public void setUp() {
		mController = Robolectric.buildActivity(AppActivity.class).setup();
	}

	@After
	public void tearDown() {
		// Static state outlives a test, so the singleton and MiCommplatform's pay code are reset
		// and each test starts unpaid.
		XFLuaJavaThreadSafer.destroy();
		ReflectionHelpers.setStaticField(MiCommplatform.class, "sPayCode", -1);
	}

	/** What Lua sends, then the log lines that a tag got in the meantime. */
	private static List<String> lua(int what, int luaFuncId, String param, String tag) {
		XFGame.sendMessage(what, luaFuncId, param);
		shadowOf(Looper.getMainLooper()).idle();
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.add(item.msg);
		}
		return lines;
	}

	@Test
	public void startsAndRunsThroughItsLifecycle() {
		AppActivity activity = mController.get();
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertEquals("init appId=YOUR_MI_APP_ID", ShadowLog.getLogsForTag("MiCommplatform").get(0).msg);
		mController.pause().stop().restart().start().resume().newIntent(new Intent()).pause().stop().destroy();
		assertTrue(activity.isDestroyed());
	}

	@Test
	public void loginAnswersLuaWithThePlayer() {
		List<String> bridge = lua(XFLuaJavaThreadSafer.MSG_SDK_LOGIN, 7, "", "Cocos2dxLuaJavaBridge");
		String player = ShadowLog.getLogsForTag("MiCommplatform").get(1).msg.substring("login ".length());
		// The success call comes last because MiCommplatform posts its login answer to the main
		// looper, where it runs after the message has been answered and 7 released.
		assertEquals(List.of("call 7: ", "release 7", "call OnSdkJavaCallLua: SDK_LOGIN_SUCCESS||" + player), bridge);
	}

	@Test
	public void paidOrderReachesLua() {
		ReflectionHelpers.setStaticField(MiCommplatform.class, "sPayCode", 0);
		List<String> bridge = lua(XFLuaJavaThreadSafer.MSG_SDK_PAY, 8, "ord1|100|3|20|guild|Ann|r9|s1|60", "Cocos2dxLuaJavaBridge");
		String order = ShadowLog.getLogsForTag("MiCommplatform").get(1).msg;
		// For "ord1|…|60", cpOrderId is "ord1" followed by 13 digits, cpUserInfo is the bare
		// "ord1" and miBi is the ninth field, 60.
		String cpOrderId = order.substring("pay cpOrderId=".length(), order.indexOf(" cpUserInfo"));
		assertTrue(cpOrderId, cpOrderId.matches("ord1\\d{13}"));
		assertTrue(order, order.contains(" cpUserInfo=ord1 miBi=60 "));
		// Fields 2 to 8 map, in order, to balance, vip, lv, partyName, roleName, roleId and
		// serverName in the order's extra bundle.
		for (String entry : new String[] {"balance=100", "vip=3", "lv=20", "partyName=guild", "roleName=Ann", "roleId=r9", "serverName=s1"}) {
			assertTrue(order, order.contains(entry));
		}
		assertEquals(List.of("call 8: ", "release 8", "call OnSdkJavaCallLua: SDK_PAY_SUCCESS||" + cpOrderId), bridge);
	}

	@Test
	public void unpaidOrBadOrderAnswersOnlyTheCall() {
		List<String> bridge = lua(XFLuaJavaThreadSafer.MSG_SDK_PAY, 8, "ord1|100|3|20|guild|Ann|r9|s1|60", "Cocos2dxLuaJavaBridge");
		assertEquals(List.of("call 8: ", "release 8"), bridge);
		// An order with an empty ninth field never reaches miUniPayOnline: the two MiCommplatform
		// lines are init and the first order. Lua is still called and released.
		bridge = lua(XFLuaJavaThreadSafer.MSG_SDK_PAY, 9, "ord2|100|3|20|guild|Ann|r9|s1|", "Cocos2dxLuaJavaBridge");
		assertEquals(List.of("call 8: ", "release 8", "call 9: ", "release 9"), bridge);
		assertEquals(2, ShadowLog.getLogsForTag("MiCommplatform").size());
	}

	@Test
	public void exitEndsTheProcess() {
		List<String> bridge = lua(XFLuaJavaThreadSafer.MSG_SDK_EXIT, 9, "", "Cocos2dxLuaJavaBridge");
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		// Exit only releases 9 and never calls it; Robolectric records the kill instead of ending
		// the process.
		assertEquals(List.of("release 9"), bridge);
	}
}
