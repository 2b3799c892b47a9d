package app.mediapicker;

import android.view.ActionMode;
import android.view.View;

import androidx.fragment.app.x_2;

import ads.NoVideoInterstitialAd;

import app.adapter.MediaAdapter;
import app.callbacks.MixedActionSupplier;
import app.videoedit.BaseBindingFragment;

import com.dorvetor.videomaker.fragment.tool_edit.MusicVideoToolFragment;
import com.dorvetor.videomaker.model.MediaItem;

import java.util.ArrayList;

import kg.p_2;
import xg.l_2;
import yg.j_2;

/**
 * kind picks the behaviour: 0 toggles a media item's selection, any other value shows an
 * interstitial. owner must match that kind, or the cast throws ClassCastException.
 */
public final class SwitchClickHandler implements l_2 {
    public final int kind;
    public final BaseBindingFragment owner;

    public SwitchClickHandler(BaseBindingFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object b(Object obj) {
        int kind = this.kind;
        BaseBindingFragment baseBindingFragment = owner;
        switch (kind) {
            case 0:
                BaseMediaListFragment fragment = (BaseMediaListFragment) baseBindingFragment;
                MediaItem mediaItem = (MediaItem) obj;
                int state_none = BaseMediaListFragment.STATE_NONE;
                j_2.f(fragment, "this$0");
                j_2.f(mediaItem, "it");
                // Action mode starts only on the first selection; later toggles reuse it.
                if (fragment.actionMode == null) {
                    ActionMode actionMode = fragment.U().startActionMode(fragment);
                    fragment.actionMode = actionMode;
                }
                fragment.updateSelectionTitle();
                MediaAdapter myStudioAdapter = fragment.getMyStudioAdapter();
                ArrayList arrayList = myStudioAdapter.items;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    Object obj2 = arrayList.get(i);
                    j_2.e(obj2, "get(...)");
                    MediaItem mediaItem2 = (MediaItem) obj2;
                    // Items are matched by path, not identity; only the first match is toggled and
                    // refreshed.
                    if (j_2.a(mediaItem.getPath(), mediaItem2.getPath())) {
                        mediaItem2.setSelected(!mediaItem2.isSelected());
                        myStudioAdapter.g(i);
                        break;
                    }
                }
                return p_2.a;
            default:
                MusicVideoToolFragment fragment1 = (MusicVideoToolFragment) baseBindingFragment;
                View view = (View) obj;
                int initial_value = MusicVideoToolFragment.INITIAL_VALUE;
                j_2.f(fragment1, "this$0");
                j_2.f(view, "it");
                x_2 activity = fragment1.j();
                // A detached fragment has no activity, and then nothing is shown.
                if (activity != null) {
                    NoVideoInterstitialAd.SingletonHolder.INSTANCE.show(activity, new MixedActionSupplier(2, activity));
                }
                return p_2.a;
        }
    }
}
