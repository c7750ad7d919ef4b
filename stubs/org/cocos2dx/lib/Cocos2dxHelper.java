// Stand-in for cocos2d-x's Cocos2dxHelper: only terminateProcess, which logs and ends the app's
// process (under Robolectric that is recorded, not carried out).
package org.cocos2dx.lib;

import android.os.Process;
import android.util.Log;

public class Cocos2dxHelper {

	public static void terminateProcess() {
		Log.i("Cocos2dxHelper", "terminateProcess");
		Process.killProcess(Process.myPid());
	}
}
