package com.dorvetor.videomaker.app;

import android.app.Activity;
import android.content.Context;

import i5.c_2;

import l5.b_2;

import app.di.BaseApplication;

import config.AppConfig;

import yg.j_2;

/**
 * Application entry point that fills the static instance and appContext used elsewhere in the app.
 */
public final class MyApp extends BaseApplication {

  public static Context appContext;
  public static MyApp instance;
  public Activity activity;
  public AppConfig appConfig;

  @Override
  public final void onCreate() {
    super.onCreate();
    // instance and appContext are set first; AppContextHolder.getAppContext throws until this line
    // has run.
    instance = this;
    appContext = this;
    getApplicationContext();
    k5.a_2 client = new k5.a_2();
    l5.a_2 holder = l5.a_2.f;
    holder.getClass();
    holder.a = 20000;
    holder.b = 20000;
    holder.c = "PRDownloader";
    holder.d = client;
    holder.e = new c_2();
    b_2.a();
  }

  public static final class AppContextHolder {

    /**
     * Throws instead of returning null when called before MyApp.onCreate has set appContext.
     */
    public static Context getAppContext() {
      Context applicationContext = MyApp.appContext;
      if (applicationContext == null) {
        j_2.l("appContext");
        throw null;
      }
      return applicationContext;
    }
  }
}
