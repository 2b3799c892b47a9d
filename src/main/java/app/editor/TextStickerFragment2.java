package app.editor;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.model.StickerInfo;

import java.util.ArrayList;

import app.adapter.StickerPagerAdapter;
import app.extensions.ViewExKt;
import app.ui.binding.FragmentTextColorBinding;
import app.videoedit.BaseBindingFragment;

import app.datastore.e_2;
import yg.j_2;

/**
 * Shows four text style pages for one sticker in a pager, with a row of tab buttons that pick the
 * page and show which one is active.
 */
public final class TextStickerFragment2 extends BaseBindingFragment<FragmentTextColorBinding> {

    public StickerPagerAdapter adapterPager;
    public ArrayList<TextView> listButton;

    public static final int ZERO = 0;

    public TextStickerFragment2() {
        super(TextColorBindingFactory.INSTANCE);
    }

    @Override
    public final void initViews() {
        c0();

        // With no StickerInfo under "sticker_info", nothing below is built and listButton stays
        // null.
        Bundle bundle = this.N;
        StickerInfo stickerInfo;
        if (bundle != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                stickerInfo = (StickerInfo) StickerInfoArgs.getStickerInfo(bundle);
            } else {
                // Older platforms use the untyped lookup, so a value of another type becomes null
                // here instead of failing the cast.
                Parcelable parcelable = bundle.getParcelable("sticker_info");
                stickerInfo = parcelable instanceof StickerInfo ? (StickerInfo) parcelable : null;
            }
        } else {
            stickerInfo = null;
        }

        if (stickerInfo != null) {
            FragmentManager fragmentManager = k();
            j_2.e(fragmentManager, "getChildFragmentManager(...)");
            StickerPagerAdapter adapterPager = new StickerPagerAdapter(fragmentManager);
            TextColorFragment textColorFragment = new TextColorFragment();
            // Each page gets its own Bundle, all holding the same StickerInfo under the key
            // "sticker_info".
            Bundle textColorArgs = new Bundle();
            textColorArgs.putParcelable("sticker_info", stickerInfo);
            textColorFragment.Y(textColorArgs);
            String string = this.q(R.string.label_tool_text);
            j_2.e(string, "getString(...)");
            // Pages are added in the order color, border, label, shadow, giving them indices 0 to
            // 3.
            adapterPager.addFragment(textColorFragment, string);
            TextBorderFragment textBorderFragment = new TextBorderFragment();
            Bundle textBorderArgs = new Bundle();
            textBorderArgs.putParcelable("sticker_info", stickerInfo);
            textBorderFragment.Y(textBorderArgs);
            String string2 = this.q(R.string.tv_title_border);
            j_2.e(string2, "getString(...)");
            adapterPager.addFragment(textBorderFragment, string2);
            LabelTextFragment labelTextFragment = new LabelTextFragment();
            Bundle labelTextArgs = new Bundle();
            labelTextArgs.putParcelable("sticker_info", stickerInfo);
            labelTextFragment.Y(labelTextArgs);
            String string3 = this.q(R.string.tv_title_label);
            j_2.e(string3, "getString(...)");
            adapterPager.addFragment(labelTextFragment, string3);
            TextShadowFragment textShadowFragment = new TextShadowFragment();
            Bundle textShadowArgs = new Bundle();
            textShadowArgs.putParcelable("sticker_info", stickerInfo);
            textShadowFragment.Y(textShadowArgs);
            String string4 = this.q(R.string.tv_title_shadow);
            j_2.e(string4, "getString(...)");
            adapterPager.addFragment(textShadowFragment, string4);
            this.adapterPager = adapterPager;
            ((FragmentTextColorBinding) this.binding).textViewPager.setAdapter(this.adapterPager);
            ((FragmentTextColorBinding) this.binding).textViewPager.setOffscreenPageLimit(4);
            FragmentTextColorBinding fragmentTextColorBinding = (FragmentTextColorBinding) this.binding;
            int position = ZERO;

            // Tab buttons in the same order as the pager pages
            TextView[] textViews = new TextView[]{fragmentTextColorBinding.btnText, fragmentTextColorBinding.btnBorder, fragmentTextColorBinding.btnBackground, fragmentTextColorBinding.btnShadow};
            // Each button's list position becomes the page index it opens, so btnBackground drives
            // the label page at index 2.
            ArrayList<TextView> buttons = e_2.a(textViews);

            this.listButton = buttons;
            for (Object obj : buttons) {
                int next = position + 1;
                // position counts up from 0, so only an int overflow reaches the throwing branch.
                if (position >= 0) {
                    ((TextView) obj).setOnClickListener(new TabClickListener(this, position));
                    position = next;
                } else {
                    e_2.k();
                    throw null;
                }
            }
            // Marks the first tab because the pager starts on page 0.
            this.highlightTab(ZERO);
        }
    }

    @Override
    public final void initObservers() {
    }

    @Override
    public final void initListeners() {
    }

    /**
     * Colors the button at index with primaryColor and all others black. An index outside 0 to 3
     * leaves every button black. This ends in a throw if listButton was never set, for example
     * when no StickerInfo was given.
     */
    public final void highlightTab(int index) {
        Iterable iterable = this.listButton;
        if (iterable == null) {
            j_2.l("listButton");
            throw null;
        }

        int position = 0;
        for (Object obj : iterable) {
            int next = position + 1;
            if (position >= 0) {
                TextView textView = (TextView) obj;

                ViewExKt.setTextColorRes(textView, position == index ? R.color.primaryColor : R.color.black);
                position = next;
            } else {
                e_2.k();
                throw null;
            }
        }
    }
}
