/*
 * One-argument callback with three branches chosen by an integer kind. Kind 0 takes a pair of
 * sticker info and bitmap and puts the bitmap into each sticker view, in the effect screen's
 * container, whose view id equals the sticker id. Kind 1 opens the system share chooser with a
 * plain-text message naming the app. Any other kind applies a new slide duration to the slideshow
 * view model, pausing playback around the change.
 */
package app.callbacks;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.activity.EffectVideoActivity;
import com.dorvetor.videomaker.fragment.home.SettingFragment;
import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.ui.customview.StickerView;
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel;

import kotlin.Pair;
import kotlin.Unit;
import androidx.viewbinding.ViewBinding;
import app.editor2.DurationToolFragment;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.EffectVideoBinding;

public final class StickerRefreshAndShareHandler implements Function1 {
    public final int kind;
    public final Object target;

    public StickerRefreshAndShareHandler(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object obj2 = this.target;
        switch (kind) {
            case 0: {
                EffectVideoActivity activity = (EffectVideoActivity) obj2;
                Pair pair = (Pair) obj;
                int defaultPosition = EffectVideoActivity.DEFAULT_POSITION;
                // Views are matched by view id, so each StickerView must carry its sticker's id
                // for the bitmap to reach it.
                int id = ((StickerInfo) pair.getFirst()).getId();
                ViewBinding viewBinding = activity.binding;
                Intrinsics.checkNotNull(viewBinding);
                ViewGroup viewGroup = ((EffectVideoBinding) viewBinding).stickerContainer;
                int index = 0;
                // The loop does not stop at the first match; every child with this id gets the
                // bitmap. A null child within the counted range raises IndexOutOfBoundsException.
                while (index < viewGroup.getChildCount()) {
                    View childAt = viewGroup.getChildAt(index);
                    if (childAt != null) {
                        if (childAt.getId() == id) {
                            Object second = pair.getSecond();
                            Log.e("dbg2222222", "observer: " + second);
                            StickerView stickerView = (StickerView) childAt;
                            Bitmap bitmap = (Bitmap) second;
                            int stickerDefaultIndex = StickerView.DEFAULT_INDEX;
                            // Passes false, where the matching branch of StickerRefreshHandler
                            // passes true; otherwise the two branches do the same work.
                            stickerView.setBitmapScaled(bitmap, false);
                        }
                        index++;
                    } else {
                        throw new IndexOutOfBoundsException();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                SettingFragment fragment = (SettingFragment) obj2;
                View view = (View) obj;
                int initialIndex = SettingFragment.INITIAL_INDEX;
                Context context = fragment.getContext();
                // A detached fragment has no context, so nothing is shared.
                if (context != null) {
                    try {
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        String string = context.getString(R.string.app_name);
                        intent.putExtra("android.intent.extra.SUBJECT", string);
                        // The message is the app name and a blank line, then a store-page address
                        // followed by another blank line.
                        String str = context.getString(R.string.app_name) + "\n\n";
                        intent.putExtra("android.intent.extra.TEXT",
                                str + "https://play.google.com/store/apps/details?id=com.example.videomaker \n\n");
                        // Any exception while building or launching the chooser is printed and
                        // swallowed, so the click fails quietly.
                        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_with)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                DurationToolFragment fragment = (DurationToolFragment) obj2;
                int intValue = (Integer) obj;
                int defaultIndex = DurationToolFragment.DEFAULT_INDEX;
                EditSlideshowViewModel viewModel = (EditSlideshowViewModel) fragment.viewModel.getValue();
                // Unboxing throws if isPlaying holds null.
                boolean booleanValue = (Boolean) viewModel.isPlaying.getValue();
                // The playing state is read once, so playback resumes only if it was running
                // before the change.
                if (booleanValue) {
                    viewModel.pause();
                }
                // The chosen time (ms) becomes every slide's duration.
                viewModel.applyDuration(intValue);
                if (booleanValue) {
                    viewModel.play();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
