/*
 * Function1 whose behavior depends on kind. Kind 0 toggles the selection of a media item in a
 * media list fragment. Any other kind shows an interstitial from a music video tool fragment's
 * activity. The owner must match the kind, since each branch casts it to a specific fragment type
 * and a mismatch throws ClassCastException.
 */
package app.mediapicker;

import android.view.ActionMode;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ads.NoVideoInterstitialAd;

import app.adapter.MediaAdapter;
import app.callbacks.MixedActionSupplier;
import app.videoedit.BaseBindingFragment;

import com.dorvetor.videomaker.fragment.tool_edit.MusicVideoToolFragment;
import com.dorvetor.videomaker.model.MediaItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchClickHandler implements Function1 {
    public final int kind;
    public final BaseBindingFragment owner;

    public SwitchClickHandler(BaseBindingFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        BaseBindingFragment baseBindingFragment = owner;
        switch (kind) {
            case 0:
                BaseMediaListFragment fragment = (BaseMediaListFragment) baseBindingFragment;
                MediaItem mediaItem = (MediaItem) obj;
                int state_none = BaseMediaListFragment.STATE_NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(mediaItem, "it");
                // The first tap starts an action mode with the fragment as its callback; later
                // taps reuse it while actionMode is still set.
                if (fragment.actionMode == null) {
                    ActionMode actionMode = fragment.requireActivity().startActionMode(fragment);
                    fragment.actionMode = actionMode;
                }
                MediaAdapter myStudioAdapter = fragment.getMyStudioAdapter();
                ArrayList arrayList = myStudioAdapter.items;
                int size = arrayList.size();
                // Items are matched by path, not by object identity, so the passed item need not
                // be the adapter's own instance. Only the first match is toggled and only its row
                // is rebound. If no path matches, nothing is toggled but the title is still
                // updated.
                for (int i = 0; i < size; i++) {
                    Object obj2 = arrayList.get(i);
                    Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                    MediaItem mediaItem2 = (MediaItem) obj2;
                    if (Intrinsics.areEqual(mediaItem.getPath(), mediaItem2.getPath())) {
                        mediaItem2.setSelected(!mediaItem2.isSelected());
                        myStudioAdapter.notifyItemChanged(i);
                        break;
                    }
                }
                // Counted after the toggle, so the title and the select-all icon include this tap.
                fragment.updateSelectionTitle();
                return Unit.INSTANCE;
            default:
                MusicVideoToolFragment fragment1 = (MusicVideoToolFragment) baseBindingFragment;
                View view = (View) obj;
                int initial_value = MusicVideoToolFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                FragmentActivity activity = fragment1.getActivity();
                // getActivity is null when the fragment is detached; then no ad is shown and the
                // click has no effect.
                if (activity != null) {
                    NoVideoInterstitialAd.SingletonHolder.INSTANCE.show(activity, new MixedActionSupplier(2, activity));
                }
                return Unit.INSTANCE;
        }
    }
}
