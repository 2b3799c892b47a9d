/*
 * Backs the premium purchase screen by sharing one BillingDataSourceV5 across the process,
 * exposing screen state as state flows and forwarding purchase and restore requests to it. The
 * constructor creates the billing singleton on first use and seeds the pro flags from AppConfig.
 * It then links its own resultEvent into the shared manager, with BillingListener observing it,
 * and launches CheckVipJob on the IO dispatcher. refreshPurchases and getFreeTrial start further
 * jobs in the view-model scope, and the two purchase methods pass a product id to
 * launchPurchaseFlow. onCleared removes the observer and unlinks the event from the manager.
 */
package com.dorvetor.videomaker.billing;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import com.dorvetor.videomaker.app.MyApp;

import event.LiveEvent;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.Triple;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.billing.jobs.BillingListener;
import app.billing.jobs.CheckVipJob;
import app.billing.jobs.GetPriceJobKt;
import app.billing.jobs.RefreshCoroutine;
import app.billing.jobs.RestorePurchasedJob;

import kotlin.jvm.internal.Intrinsics;

import config.AppConfig;

public class InAppPurchasedViewModel extends ViewModel {
    public final BillingDataSourceV5 billingManager;

    /** The same billing data source, under the name the premium screen's handler (ScopedClickHandler) uses. */
    public final BillingDataSourceV5 billing;

    public final AppConfig appConfig;

    /**
     * These start as false, an empty title and a triple of three empty strings.
     */
    public final MutableStateFlow<Boolean> loadingState;
    public final MutableStateFlow<String> titleState;
    public final MutableStateFlow<Triple<String, String, String>> detailsState;
    /**
     * Both pro flags start from the values stored in AppConfig (delegated properties 5 and 6), so
     * the screen shows the last known status before billing answers.
     */
    public final MutableStateFlow<Boolean> proState;
    public final MutableStateFlow<Boolean> yearlyProState;

    public final BillingListener billingListener;

    public final LiveEvent<Boolean> resultEvent;

    public InAppPurchasedViewModel(AppConfig configApp) {
        Intrinsics.checkNotNullParameter(configApp, "configApp");
        this.appConfig = configApp;
        BillingDataSourceV5.Companion companion = BillingDataSourceV5.Companion;
        MyApp app = MyApp.instance;
        // MyApp.onCreate must already have run; otherwise this check throws before any billing
        // work starts.
        Intrinsics.checkNotNull(app);
        CoroutineDispatcher bVar = Dispatchers.getIO();
        CoroutineScope scopeForActivity = CoroutineScopeKt.CoroutineScope(bVar);
        String[] strArr = {"pro"};
        String[] strArr2 = {"pro_by_year"};
        // Double-checked creation of the shared manager. Only the first view model's IO scope and
        // id arrays ("pro" and "pro_by_year", the ids the purchase methods pass later) are used;
        // later view models reuse that instance and discard their own.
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
        this.billing = billingManagerV5;
        this.loadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.titleState = StateFlowKt.MutableStateFlow("");
        this.detailsState = StateFlowKt.MutableStateFlow(new Triple<>("", "", ""));

        this.proState = StateFlowKt.MutableStateFlow(configApp.proDelegate.getValue(configApp, AppConfig.delegatedProperties[5]));
        this.yearlyProState = StateFlowKt.MutableStateFlow(configApp.yearlyProDelegate.getValue(configApp, AppConfig.delegatedProperties[6]));
        this.resultEvent = new LiveEvent<>();
        this.billingListener = new BillingListener(this);

        // The refresh runs in the manager's scope rather than the view model's, so clearing this
        // view model doesn't cancel it; it is skipped while the client isn't ready.
        if (this.billingManager.billingClient.isReady()) {
            RefreshCoroutine refreshCoroutine = new RefreshCoroutine(this.billingManager);
            BuildersKt.launch(this.billingManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, refreshCoroutine);
        }
        // The shared manager holds a single resultEvent, so a newer view model replaces an older
        // one's; onCleared() sets it back to null.
        this.billingManager.resultEvent = this.resultEvent;
        // observeForever has no lifecycle owner, so the listener stays attached until onCleared
        // removes it.
        this.resultEvent.observeForever(this.billingListener);
        // CheckVipJob runs on IO in the view-model scope and is cancelled when the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), bVar, CoroutineStart.DEFAULT, new CheckVipJob(this));
    }

    @Override
    public final void onCleared() {
        this.resultEvent.removeObserver(this.billingListener);
        this.billingManager.resultEvent = null;
    }

    public final void refreshPurchases() {
        // RestorePurchasedJob gets this view model and false, and runs on IO in the view-model
        // scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RestorePurchasedJob(this, false));
    }

    // Loads the prices into titleState and detailsState
    public final void getFreeTrial() {
        GetPriceJobKt.getPrice(ViewModelKt.getViewModelScope(this), this);
    }

    /**
     * Both purchase methods need a live Activity to host the billing flow; each id must be one the
     * manager was created with.
     */
    public final void purchaseSubscription(Activity activity) {
        this.billingManager.launchPurchaseFlow(activity, "pro_by_year");
    }

    public final void purchaseOneTime(Activity activity) {
        this.billingManager.launchPurchaseFlow(activity, "pro");
    }
}
