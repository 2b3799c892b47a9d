package com.dorvetor.videomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.PaidForTests;
import com.dorvetor.videomaker.billing.BillingDataSourceV5;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ads.AppOpenAdManager;
import ads.InterstitialAd;
import ads.NativeAdHelper;
import ads.NoVideoInterstitialAd;
import ads.RewardedAdManager;
import config.AppConfig;

/** What premium changes, with the Play Billing stand-in set paid from here (test code only). */
@RunWith(RobolectricTestRunner.class)
public class PremiumUserTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final boolean nativeAdsDisabled = NativeAdHelper.SingletonHolder.INSTANCE.disabled;

    @After
    public void backToUnpaid() {
        PaidForTests.reset();
        BillingDataSourceV5.instance = null;
        // The ad managers are process-wide singletons
        InterstitialAd.SingletonHolder.INSTANCE.setPremium(false);
        NoVideoInterstitialAd.SingletonHolder.INSTANCE.setPremium(false);
        AppOpenAdManager.SingletonHolder.INSTANCE.premium = false;
        NativeAdHelper.SingletonHolder.INSTANCE.premium = false;
        NativeAdHelper.SingletonHolder.INSTANCE.disabled = nativeAdsDisabled;
        RewardedAdManager.SingletonHolder.INSTANCE.disabled = false;
    }

    @Test
    public void anOwnedPurchaseTurnsAdsOffHidesTheTrialAndShowsThePremiumDialog() throws Exception {
        PaidForTests.own("pro");
        Activity home = SettingsAndPremiumTest.openHome();
        // Home refreshes the purchases on start and stores what Play reports
        AppConfig config = new AppConfig(app);
        // (the ads row hides on the main thread once the stored state reaches Home)
        SettingsAndPremiumTest.await(() -> config.isPro() && InterstitialAd.SingletonHolder.INSTANCE.premium
                && home.findViewById(R.id.groupAds).getVisibility() == View.GONE);
        assertTrue(NoVideoInterstitialAd.SingletonHolder.INSTANCE.premium);
        assertTrue(AppOpenAdManager.SingletonHolder.INSTANCE.premium);
        assertTrue(NativeAdHelper.SingletonHolder.INSTANCE.premium);
        assertTrue(RewardedAdManager.SingletonHolder.INSTANCE.disabled);
        assertEquals(View.GONE, home.findViewById(R.id.groupAds).getVisibility());

        // The premium button shows a dialog instead of the purchase screen
        SettingsAndPremiumTest.click(home, R.id.imgPremium);
        assertEquals("HomeActivity > HomeFragment", AppStart.Screens.describe(home));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.text_premium_active),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // Settings hides the free-trial row
        dialog.dismiss();
        SettingsAndPremiumTest.click(home, R.id.imgSetting);
        assertEquals(View.GONE, home.findViewById(R.id.groupTrial).getVisibility());
    }
}
