package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.w0_2;

import app.adapter.TextTemplateAdapter;
import app.billing.jobs.RestorePurchasedJob;
import app.editor.TextStickerFragment;
import app.events.ColorEvent;
import app.videoedit.BaseBindingFragment;
import com.dorvetor.videomaker.billing.InAppPurchasedViewModel;
import com.dorvetor.videomaker.fragment.home.SettingFragment;

/**
 * kind 0 expects a SettingFragment and restores purchases. Any other kind expects a
 * TextStickerFragment and clears its template. A wrong pairing fails the cast.
 */
public final class SettingSwitchHandler implements xg.l_2 {
    public final int kind;
    public final BaseBindingFragment target;

    public SettingSwitchHandler(BaseBindingFragment baseBindingFragment, int i) {
        this.kind = i;
        this.target = baseBindingFragment;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.kind) {
            case 0:
                int i = SettingFragment.INITIAL_INDEX;
                SettingFragment settingFragment = (SettingFragment) this.target;
                yg.j_2.f(settingFragment, "this$0");
                yg.j_2.f((View) obj, "it");
                InAppPurchasedViewModel viewModel = settingFragment.getViewModel();
                com.google.android.gms.internal.ads.w_2.c(w0_2.a(viewModel), hh.t0_2.b, new RestorePurchasedJob(viewModel, true, null), 2);
                return kg.p_2.a;
            default:
                int i2 = TextStickerFragment.INITIAL_INDEX;
                TextStickerFragment textStickerFragment = (TextStickerFragment) this.target;
                yg.j_2.f(textStickerFragment, "this$0");
                yg.j_2.f((View) obj, "it");
                // A null template applies none, and the adapter selection is reset below to match.
                textStickerFragment.applyTemplate(null);
                TextTemplateAdapter textTemplateAdapter = textStickerFragment.adapterTemplate;
                if (textTemplateAdapter != null) {
                    // Clear the template selection
                    textTemplateAdapter.selectedPosition = -1;
                    // The adapter is refreshed before the ColorEvent is posted.
                    textTemplateAdapter.f();
                    ii.b_2.b().h(new ColorEvent(true));
                    return kg.p_2.a;
                }
                // Reaching here ends in an exception, so adapterTemplate must be set before this
                // click.
                yg.j_2.l("adapterTemplate");
                throw null;
        }
    }
}
