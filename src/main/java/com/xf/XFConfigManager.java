/*
 * Lazily created singleton that holds assets/xfConfig.ini once XFGame.Init has called load, and
 * then serves the parsed entries.
 */
package com.xf;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The plugin entries of assets/xfConfig.ini, one "KEY=value" a line.
 */
public class XFConfigManager {

	private static XFConfigManager sConfigManager = null;
	private final Properties mPlugins = new Properties();

	public static synchronized XFConfigManager getInstance() {
		if (sConfigManager == null) {
			sConfigManager = new XFConfigManager();
		}
		return sConfigManager;
	}

	private XFConfigManager() {
	}

	/**
	 * A missing or unreadable asset stops startup with an IllegalStateException; calling this
	 * again adds to the entries already loaded and overwrites any with the same key.
	 */
	public void load(Context context) {
		try (InputStream in = context.getAssets().open("xfConfig.ini")) {
			mPlugins.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("xfConfig.ini can't be read", e);
		}
	}

	/**
	 * Returns the shared Properties itself, which is empty until load has run.
	 */
	public Properties getPlugins() {
		return mPlugins;
	}
}
