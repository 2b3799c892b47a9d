package com.dorvetor.videomaker.app;

import android.app.Activity;
import android.content.Context;

import com.downloader.PRDownloader;

import app.di.BaseApplication;

import config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

/**
 * Application entry point that fills the static instance and appContext used elsewhere in the app.
 */
public final class MyApp extends BaseApplication {

  public static Context appContext;
  // The same application context under the name other callers read.
  public static Context context;
  public static MyApp instance;
  // The holder under its companion name, as callers call MyApp.Companion.getAppContext().
  public static final AppContextHolder Companion = new AppContextHolder();
  public Activity activity;
  public AppConfig appConfig;

  @Override
  public final void onCreate() {
    super.onCreate();
    // instance and appContext are set first; AppContextHolder.getAppContext throws until this line
    // has run.
    instance = this;
    appContext = this;
    context = this;
    // PRDownloader with its default configuration: 20 s timeouts and the "PRDownloader" user agent.
    PRDownloader.initialize(getApplicationContext());
  }

  public static final class AppContextHolder {

    /**
     * Throws instead of returning null when called before MyApp.onCreate has set appContext.
     */
    public static Context getAppContext() {
      Context applicationContext = MyApp.appContext;
      if (applicationContext == null) {
        Intrinsics.throwUninitializedPropertyAccessException("appContext");
        throw null;
      }
      return applicationContext;
    }

    /**
     * The same context as getAppContext, under the name of the context field.
     */
    public static Context getContext() {
      return getAppContext();
    }

    /**
     * The application object itself; null until MyApp.onCreate has run.
     */
    public static MyApp getInstance() {
      return MyApp.instance;
    }
  }
}
