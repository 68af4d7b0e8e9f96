/*
 * Holds process-wide state behind static getters: the application context, a notice store and an
 * area cache. The signed-in member comes from UserManager.
 */
package com.sollelix.sollelix;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.sollelix.sollelix.data.AreaCache;
import com.sollelix.sollelix.data.Member;
import com.sollelix.sollelix.data.UserManager;
import com.sollelix.sollelix.operation.LocalStore;

/**
 * The application: its context, the signed-in account, the notices and the areas; it sets up the
 * image loader once.
 */
public class SolleLixApplication extends Application {

	/**
	 * Null until onCreate runs.
	 */
	private static Context appContext;
	/**
	 * Created when the class loads and shared by every screen for the life of the process.
	 */
	private static final LocalStore headerStore = new LocalStore();
	private static final AreaCache areaCache = new AreaCache();

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = getApplicationContext();
		// The image loader must be initialised before any displayImage call, so it runs here, once
		// per process.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(appContext));
	}

	public static Context getAppContext() {
		return appContext;
	}

	public static Member getAccount() {
		return UserManager.getInstance().getCurrentUser();
	}

	public static LocalStore getHeaderStore() {
		return headerStore;
	}

	public static AreaCache getAreaCache() {
		return areaCache;
	}
}
