/*
 * Manual runner that starts AppActivity, replays each Lua call from the "lua" property through
 * XFGame.sendMessage, and drains the main looper after each call so every answer is printed before
 * the next call is sent.
 */
package com.xf;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric plays Android and the system property "lua" plays the game's Lua scripts,
 * as calls "what:luaFuncId:param" separated by ";".
 * mvn -q test -Dtest=AppActivityRun -Dlua='1001:7:;1003:8:ord1|100|3|20|guild|Ann|r9|s1|60;1004:9:'
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityRun {

	@Test
	public void run() {
		ShadowLog.stream = System.out;
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		// When the property is unset, the one empty call is skipped, so the run only starts and
		// stops the activity.
		for (String call : System.getProperty("lua", "").split(";")) {
			if (call.isEmpty()) {
				continue;
			}
			// The limit of 3 keeps any colons in param and keeps a trailing empty param, so
			// "1004:9:" gives "". A call such as "1004:9" has no third part and throws.
			String[] parts = call.split(":", 3);
			XFGame.sendMessage(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), parts[2]);
			shadowOf(Looper.getMainLooper()).idle();
		}
		controller.pause().stop().destroy();
	}
}
