package com.dorvetor.videomaker.billing;

import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import com.dorvetor.videomaker.app.MyApp;

import event.LiveEvent;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.Triple;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.internal.ContextScope;

import app.billing.jobs.BillingListener;
import app.billing.jobs.CheckVipJob;
import app.billing.jobs.RefreshCoroutine;
import app.billing.jobs.RestorePurchasedJob;

import kotlin.jvm.internal.Intrinsics;

import config.AppConfig;

public class InAppPurchasedViewModel extends ViewModel {
    public final BillingDataSourceV5 billingManager;

    public final AppConfig appConfig;

    public final MutableStateFlow loadingState;
    public final MutableStateFlow titleState;
    public final MutableStateFlow detailsState;
    public final MutableStateFlow proState;
    public final MutableStateFlow yearlyProState;

    public final BillingListener billingListener;

    public final LiveEvent<Boolean> resultEvent;

    public InAppPurchasedViewModel(AppConfig configApp) {
        Intrinsics.checkNotNullParameter(configApp, "configApp");
        this.appConfig = configApp;
        BillingDataSourceV5.Companion companion = BillingDataSourceV5.Companion;
        MyApp app = MyApp.instance;
        Intrinsics.checkNotNull(app);
        DefaultIoScheduler bVar = Dispatchers.IO;
        ContextScope scopeForActivity = CoroutineScopeKt.CoroutineScope(bVar);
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
        this.loadingState = StateFlowKt.MutableStateFlow("");
        this.titleState = StateFlowKt.MutableStateFlow(new Triple<>("", "", ""));
        this.detailsState = StateFlowKt.MutableStateFlow(Boolean.FALSE);

        // Seeded from AppConfig delegated properties 5 and 6, so both states have a value before
        // any billing result arrives.
        this.proState = StateFlowKt.MutableStateFlow(((Boolean) configApp.proDelegate.a(configApp, AppConfig.delegatedProperties[5])).booleanValue());
        this.yearlyProState = StateFlowKt.MutableStateFlow(((Boolean) configApp.yearlyProDelegate.a(configApp, AppConfig.delegatedProperties[6])).booleanValue());
        this.resultEvent = new LiveEvent<>();
        this.billingListener = new BillingListener(this);

        if (this.billingManager.billingClient.i()) {
            RefreshCoroutine refreshCoroutine = new RefreshCoroutine(this.billingManager, null);
            BuildersKt.launch(this.billingManager.scope, null, refreshCoroutine, 3);
        }
        // The shared manager holds a single resultEvent, so a newer view model replaces an older
        // one's; l() sets it back to null.
        this.billingManager.resultEvent = this.resultEvent;
        this.resultEvent.e(this.billingListener);
        BuildersKt.launch(ViewModelKt.a(this), bVar, new CheckVipJob(this, null), 2);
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
        BuildersKt.launch(ViewModelKt.a(inAppPurchasedViewModel), Dispatchers.IO, new RestorePurchasedJob(inAppPurchasedViewModel, false, null), 2);
    }
}
