// Stand-in for cocos2d-x's Cocos2dxActivity (the engine is not rebuilt): shows the view that
// onCreateView gives, and runs GL-thread tasks at once, as there is no GL thread here.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {

	public abstract Cocos2dxGLSurfaceView onCreateView();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(onCreateView());
	}

	public void runOnGLThread(Runnable runnable) {
		runnable.run();
	}
}
