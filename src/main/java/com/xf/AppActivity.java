/*
 * Cocos2d-x host activity that keeps the screen on and creates the Xiaomi-backed SDK delegate. It
 * hands the delegate to XFGame, starts the Yunva voice SDK, and forwards each lifecycle event to
 * the delegate after the superclass call.
 */
package com.xf;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.MileRen.MileRenImplement;
import com.xf.Plugins.sdk.XFSdkDelegate;
import com.yunva.im.sdk.lib.YvLoginInit;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity {
	private XFSdkDelegate xfSdkDelegate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// The delegate's onCreate runs before XFGame.Init, so MiCommplatform is initialized with
		// this activity before the delegate is handed on.
		xfSdkDelegate = new MileRenImplement();

		xfSdkDelegate.onCreate(this);
		XFGame.Init(this, xfSdkDelegate, null);
		YvLoginInit.initApplicationOnCreate(this.getApplication(),"YOUR_YUNVA_APP_ID");

	}
	
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // The chooser below requests 5/6/5 RGB bits, no alpha, a 16-bit depth buffer and an 8-bit
        // stencil buffer.
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // always enable depth sample
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }

	@Override
	protected void onStart() {
		super.onStart();
		this.xfSdkDelegate.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		this.xfSdkDelegate.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.xfSdkDelegate.onResume();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		this.xfSdkDelegate.onRestart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.xfSdkDelegate.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.xfSdkDelegate.onDestroy();
	}
	
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.xfSdkDelegate.onNewIntent(intent);
    }
    
}
