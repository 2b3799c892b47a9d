/*
 * Hosts the text-styling tabs for one sticker: it reads a StickerInfo from the fragment arguments,
 * builds a pager of four child fragments that each receive that same StickerInfo, and wires four
 * tab buttons to page indices. initViews creates listButton and highlightTab depends on it, so
 * highlighting works only after initViews has run with a non-null sticker. The observer and
 * listener hooks are left empty.
 */
package app.editor;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.model.StickerInfo;

import java.util.ArrayList;

import adapter.StudioPagerAdapter;
import app.extensions.ViewExKt;
import app.ui.binding.FragmentTextColorBinding;
import app.videoedit.BaseBindingFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TextStickerFragment2 extends BaseBindingFragment<FragmentTextColorBinding> {

    /**
     * Set only in initViews when a StickerInfo is found; stays null otherwise.
     */
    public StudioPagerAdapter adapterPager;
    /**
     * Buttons in click-index order; index i is the value given to that button's listener and
     * compared in highlightTab.
     */
    public ArrayList<TextView> listButton;

    public static final int ZERO = 0;

    public TextStickerFragment2() {
        // The factory's invoke builds the binding that this fragment later reads through
        // this.binding.
        super(TextColorBindingFactory.INSTANCE);
    }

    @Override
    public final void initViews() {
        getStickerViewModel();

        Bundle bundle = getArguments();
        StickerInfo stickerInfo;
        // On API 33 and above the lookup goes through StickerInfoArgs; below it the Parcelable
        // under sticker_info is kept only if it is a StickerInfo, so a missing key or another type
        // yields null.
        if (bundle != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                stickerInfo = (StickerInfo) StickerInfoArgs.getStickerInfo(bundle);
            } else {
                Parcelable parcelable = bundle.getParcelable("sticker_info");
                stickerInfo = parcelable instanceof StickerInfo ? (StickerInfo) parcelable : null;
            }
        } else {
            stickerInfo = null;
        }

        // Without a StickerInfo nothing is built: no pager adapter, no button listeners and no
        // highlight.
        if (stickerInfo != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
            // Pages are added in the order Text, Border, Label, Shadow, giving indices 0 to 3;
            // each gets its own Bundle carrying the same StickerInfo under sticker_info.
            StudioPagerAdapter adapterPager = new StudioPagerAdapter(fragmentManager);
            TextColorFragment textColorFragment = new TextColorFragment();
            Bundle textColorArgs = new Bundle();
            textColorArgs.putParcelable("sticker_info", stickerInfo);
            textColorFragment.setArguments(textColorArgs);
            String string = this.getString(R.string.label_tool_text);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            adapterPager.addFragment(textColorFragment, string);
            TextBorderFragment textBorderFragment = new TextBorderFragment();
            Bundle textBorderArgs = new Bundle();
            textBorderArgs.putParcelable("sticker_info", stickerInfo);
            textBorderFragment.setArguments(textBorderArgs);
            String string2 = this.getString(R.string.tv_title_border);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            adapterPager.addFragment(textBorderFragment, string2);
            LabelTextFragment labelTextFragment = new LabelTextFragment();
            Bundle labelTextArgs = new Bundle();
            labelTextArgs.putParcelable("sticker_info", stickerInfo);
            labelTextFragment.setArguments(labelTextArgs);
            String string3 = this.getString(R.string.tv_title_label);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            adapterPager.addFragment(labelTextFragment, string3);
            TextShadowFragment textShadowFragment = new TextShadowFragment();
            Bundle textShadowArgs = new Bundle();
            textShadowArgs.putParcelable("sticker_info", stickerInfo);
            textShadowFragment.setArguments(textShadowArgs);
            String string4 = this.getString(R.string.tv_title_shadow);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            adapterPager.addFragment(textShadowFragment, string4);
            // With four pages, the offscreen limit of 4 set next exceeds the three pages any tab
            // can be away from, so the pager keeps all of them alive.
            this.adapterPager = adapterPager;
            ((FragmentTextColorBinding) this.binding).textViewPager.setAdapter(this.adapterPager);
            ((FragmentTextColorBinding) this.binding).textViewPager.setOffscreenPageLimit(4);
            FragmentTextColorBinding fragmentTextColorBinding = (FragmentTextColorBinding) this.binding;
            int position = ZERO;

            // Tab buttons in the same order as the pager pages
            TextView[] textViews = new TextView[]{fragmentTextColorBinding.btnText, fragmentTextColorBinding.btnBorder, fragmentTextColorBinding.btnBackground, fragmentTextColorBinding.btnShadow};
            ArrayList<TextView> buttons = CollectionsKt.arrayListOf(textViews);

            this.listButton = buttons;
            // Each button gets a TabClickListener2 holding this fragment and its index: btnText 0,
            // btnBorder 1, btnBackground 2, btnShadow 3.
            for (Object obj : buttons) {
                int next = position + 1;
                // The negative-index branch is reached only if the counter wraps past
                // Integer.MAX_VALUE, which four buttons never do.
                if (position >= 0) {
                    ((TextView) obj).setOnClickListener(new TabClickListener2(this, position));
                    position = next;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
            // Starts with the first button highlighted, matching the pager's initial page 0.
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
     * Colours the button at index with R.color.primaryColor and every other one with
     * R.color.black; an index outside 0 to 3 leaves all four black.
     */
    public final void highlightTab(int index) {
        Iterable iterable = this.listButton;
        // Throws UninitializedPropertyAccessException if called before initViews has filled
        // listButton.
        if (iterable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listButton");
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
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
    }
}
