/*
 * Robolectric tests that start the app from its launch intent, reach Home, tap its premium,
 * settings and install controls, and check the screens, dialogs, toasts and intents that follow.
 * The static helpers openHome, click, await and toastText are also used from PremiumUserTest.
 * Every test calls openHome first, then drives the UI through click, which lets 1100 ms of
 * main-looper time pass after each tap. Where background work decides the outcome, a test polls
 * with await. After each test, the billing data source singleton is cleared.
 */
package com.dorvetor.videomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorvetor.videomaker.billing.BillingDataSourceV5;
import com.dorvetor.videomaker.ui.customview.TextQAView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import config.AppConfig;

/** Jobs 26 to 33 from the app's start: Home's premium and settings buttons and what they open. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndPremiumTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Without this, the next test would reuse a billing source built for an earlier application
     * instance.
     */
    @After
    public void forgetBilling() {
        // The data source is a process-wide singleton; each test starts from a new app
        BillingDataSourceV5.instance = null;
    }

    static Activity openHome() throws ReflectiveOperationException {
        Application app = RuntimeEnvironment.getApplication();
        // The media permissions are granted before launch, and the assertion below requires that
        // the start ends on Home.
        shadowOf(app).grantPermissions(AppStart.Screens.MEDIA_PERMISSIONS);
        // The launch intent opens the first screen, and openNext follows it to the screen it
        // starts next.
        Activity home = AppStart.Screens.openNext(
                AppStart.Screens.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        assertEquals("HomeActivity > HomeFragment", AppStart.Screens.describe(home));
        return home;
    }

    /** Clicks a view of the current screen, then lets the debounce time and the app's work pass. */
    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        // 1100 ms of looper time covers the app's tap debounce and runs the tasks it posted within
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** Idles the main thread until the app's background work has made the condition true. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds, each giving 50 ms of looper time and 10 ms of real sleep so that
        // background threads can progress: about 10 s of app time. If the condition is still false
        // after that, the assertion fails.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    static Fragment shown(Activity activity) {
        Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The nav host's primary navigation fragment is the destination shown at the moment.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Null before any toast, so an await condition compared with equals stays false instead of
        // throwing.
        if (toast == null) {
            return null;
        }
        // The app's own toasts carry their text in a custom label
        return toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void premiumScreenPurchasesEndUnpaidAndTermsShowThePrice() throws Exception {
        Activity home = openHome();
        click(home, R.id.imgPremium);
        assertEquals("HomeActivity > PremiumFragment", AppStart.Screens.describe(home));

        // Play has no product details for this app, so the purchase flow asks for a Play update
        click(home, R.id.tvFreeTry);
        await(() -> app.getString(R.string.text_please_update_playstore_app).equals(toastText()));
        // Without the reset, the second await could pass on the first tap's toast.
        ShadowToast.reset();
        click(home, R.id.tvOneTimePurchase);
        await(() -> app.getString(R.string.text_please_update_playstore_app).equals(toastText()));
        AppConfig config = new AppConfig(app);
        assertFalse(config.isPremium());

        // The terms link in the note opens the terms with the price as its argument
        TextView note = home.findViewById(R.id.tvNote);
        // The clickable spans in the note's text are read directly, and the first is invoked in
        // place of a real touch on the link.
        ClickableSpan[] links = ((Spanned) note.getText()).getSpans(0, note.length(), ClickableSpan.class);
        links[0].onClick(note);
        // Lets the navigation posted by the link run before the screen is described.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("HomeActivity > TermConditionFragment", AppStart.Screens.describe(home));
        // The price argument is empty because no product details, and so no price, were loaded.
        assertEquals("", shown(home).requireArguments().getString("money"));
        assertTrue(((TextView) home.findViewById(R.id.tvTermsName)).getText().toString()
                .startsWith(app.getString(R.string.text_name_pro)));
    }

    @Test
    public void restoreFromSettingsFindsNoPurchaseAndSaysSo() throws Exception {
        Activity home = openHome();
        click(home, R.id.imgSetting);
        click(home, R.id.tvRestore);
        // With no purchase found, restore ends in the failure toast and leaves the app unpaid.
        await(() -> app.getString(R.string.text_purchase_failed).equals(toastText()));
        assertFalse(new AppConfig(app).isPremium());
        // The free-trial row stays visible while the app is unpaid.
        assertEquals(View.VISIBLE, home.findViewById(R.id.groupTrial).getVisibility());
    }

    @Test
    public void settingsCheckUpdateShowsTheAppInfo() throws Exception {
        Activity home = openHome();
        click(home, R.id.imgSetting);
        assertEquals("HomeActivity > SettingFragment", AppStart.Screens.describe(home));
        click(home, R.id.tvCheckUpdate);
        // The most recent dialog is the app-info dialog opened by the update tap.
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertEquals("2.1.19", ((TextView) info.findViewById(R.id.tvVersion)).getText().toString());
        info.findViewById(R.id.btnOk).performClick();
        assertFalse(info.isShowing());
    }

    @Test
    public void settingsRateOpensTheStorePage() throws Exception {
        Activity home = openHome();
        click(home, R.id.imgSetting);
        click(home, R.id.tvRateApp);
        // The shadow application records started intents, so the store intent is read back without
        // any store app present.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }

    @Test
    public void settingsShareSendsTheStoreLink() throws Exception {
        Activity home = openHome();
        click(home, R.id.imgSetting);
        click(home, R.id.tvShare);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void settingsOpenPolicyInAWebViewAndTheQuestions() throws Exception {
        // WebView support is declared on the shadow package manager before the app starts, since
        // the test later reads the URL loaded into the policy screen's WebView.
        shadowOf(app.getPackageManager()).setSystemFeature("android.software.webview", true);
        Activity home = openHome();
        click(home, R.id.imgSetting);
        click(home, R.id.tvPrivacyPolicy);
        assertEquals("HomeActivity > PolicyFragment", AppStart.Screens.describe(home));
        assertEquals("https://app.example/policy", shadowOf((android.webkit.WebView) home.findViewById(R.id.webView)).getLastLoadedUrl());

        click(home, R.id.ivBack);
        assertEquals("HomeActivity > SettingFragment", AppStart.Screens.describe(home));
        click(home, R.id.tvQA);
        assertEquals("HomeActivity > QAFragment", AppStart.Screens.describe(home));
        TextQAView formats = home.findViewById(R.id.tvQA1);
        assertTrue(formats.getTextExtend1().contains(".png, .jpg, .jpeg, .heic"));
        // Tapping the question's title expands its first answer.
        formats.binding.tvQATitle.performClick();
        assertEquals(View.VISIBLE, formats.binding.tvQAExtend1.getVisibility());
    }

    @Test
    public void backOnHomeLeavesTheApp() throws Exception {
        Activity home = openHome();
        ((androidx.activity.ComponentActivity) home).getOnBackPressedDispatcher().onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void houseAdInstallOpensTheCompanionAppInTheStore() throws Exception {
        Activity home = openHome();
        click(home, R.id.btnInstall);
        Intent store = shadowOf(app).getNextStartedActivity();
        // The install button targets the companion app, whose package name comes from a string
        // resource.
        assertEquals("market://details?id=" + app.getString(R.string.package_name_photo), store.getDataString());
    }
}
