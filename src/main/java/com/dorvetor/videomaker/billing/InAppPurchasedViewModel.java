package com.dorvetor.videomaker.billing;

import androidx.lifecycle.v0_2;
import androidx.lifecycle.w0_2;

import com.google.android.gms.internal.ads.w_2;
import com.dorvetor.videomaker.app.MyApp;

import event.LiveEvent;

import hh.f0_2;
import hh.t0_2;

import kg.m_2;

import kh.a0_2;
import kh.z_2;

import app.coroutines.f_2;

import app.billing.jobs.BillingListener;
import app.billing.jobs.CheckVipJob;
import app.billing.jobs.RefreshCoroutine;
import app.billing.jobs.RestorePurchasedJob;

import yg.j_2;

import config.AppConfig;

public class InAppPurchasedViewModel extends v0_2 {
    public final BillingDataSourceV5 billingManager;

    public final AppConfig appConfig;

    public final z_2 loadingState;
    public final z_2 titleState;
    public final z_2 detailsState;
    public final z_2 proState;
    public final z_2 yearlyProState;

    public final BillingListener billingListener;

    public final LiveEvent<Boolean> resultEvent;

    public InAppPurchasedViewModel(AppConfig configApp) {
        j_2.f(configApp, "configApp");
        this.appConfig = configApp;
        BillingDataSourceV5.Companion companion = BillingDataSourceV5.Companion;
        MyApp app = MyApp.instance;
        j_2.c(app);
        oh.b_2 bVar = t0_2.b;
        f_2 scopeForActivity = f0_2.a(bVar);
        String[] strArr = {"pro"};
        String[] strArr2 = {"pro_by_year"};
        // One BillingDataSourceV5 is shared by the whole process. The second read inside the lock
        // stops two view models from both building one. Later callers get the existing instance,
        // so the scope and product ids passed here only count the first time.
        BillingDataSourceV5 billingManagerV5 = BillingDataSourceV5.instance;
        if (billingManagerV5 == null) {
            synchronized (companion) {
                billingManagerV5 = BillingDataSourceV5.instance;
                if (billingManagerV5 == null) {
                    billingManagerV5 = new BillingDataSourceV5(app, scopeForActivity, strArr, strArr2);
                    BillingDataSourceV5.instance = billingManagerV5;
                }
            }
        }

        this.billingManager = billingManagerV5;
        this.loadingState = a0_2.a("");
        this.titleState = a0_2.a(new m_2<>("", "", ""));
        this.detailsState = a0_2.a(Boolean.FALSE);

        // Seeded from AppConfig delegated properties 5 and 6, so both states have a value before
        // any billing result arrives.
        this.proState = a0_2.a(((Boolean) configApp.proDelegate.a(configApp, AppConfig.delegatedProperties[5])).booleanValue());
        this.yearlyProState = a0_2.a(((Boolean) configApp.yearlyProDelegate.a(configApp, AppConfig.delegatedProperties[6])).booleanValue());
        this.resultEvent = new LiveEvent<>();
        this.billingListener = new BillingListener(this);

        if (this.billingManager.billingClient.i()) {
            RefreshCoroutine refreshCoroutine = new RefreshCoroutine(this.billingManager, null);
            w_2.c(this.billingManager.scope, null, refreshCoroutine, 3);
        }
        // The shared manager holds a single resultEvent, so a newer view model replaces an older
        // one's; l() sets it back to null.
        this.billingManager.resultEvent = this.resultEvent;
        this.resultEvent.e(this.billingListener);
        w_2.c(w0_2.a(this), bVar, new CheckVipJob(this, null), 2);
    }

    @Override
    public final void l() {
        // Undoes the constructor's registration. The manager is a static singleton that outlives
        // this view model, so it must not keep this event.
        this.resultEvent.h(this.billingListener);
        this.billingManager.resultEvent = null;
    }

    public static void refreshPurchases(InAppPurchasedViewModel inAppPurchasedViewModel) {
        inAppPurchasedViewModel.getClass();
        w_2.c(w0_2.a(inAppPurchasedViewModel), t0_2.b, new RestorePurchasedJob(inAppPurchasedViewModel, false, null), 2);
    }
}
