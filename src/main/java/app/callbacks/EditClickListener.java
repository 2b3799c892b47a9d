/*
 * Holds two click behaviours in one listener, picked by type: 0 for an EditImageActivity, any
 * other value for a MusicActivity. The activity passed in must be the class that type expects, or
 * the cast in onClick throws ClassCastException. For the image editor a click either finishes via
 * onReady when a bottom frame is showing, or clears the selection. For the music screen it swaps
 * the header's title and search button for the search field, empties it and opens the soft
 * keyboard.
 */
package app.callbacks;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.extensions.ViewExKt;
import app.ui.binding.ActivityMusicBinding;
import app.ui.binding.EditImageBinding;
import app.ui.binding.HeaderSearchBinding;
import app.videoedit.BaseActivity;
import com.dorvetor.videomaker.activity.EditImageActivity;
import com.dorvetor.videomaker.activity.MusicActivity;
import kotlin.jvm.internal.Intrinsics;

public final class EditClickListener implements View.OnClickListener {
    /**
     * 0 selects the image-editor branch; every other value selects the music branch.
     */
    public final int type;
    public final BaseActivity activity;

    public EditClickListener(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity = this.activity;
        switch (this.type) {
            case 0:
                EditImageActivity editImageActivity = (EditImageActivity) baseActivity;
                int i = EditImageActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(editImageActivity, "this$0");
                ViewBinding viewBinding = editImageActivity.binding;
                Intrinsics.checkNotNull(viewBinding);
                View frameBottomTwo = ((EditImageBinding) viewBinding).frameBottomTwo;
                Intrinsics.checkNotNullExpressionValue(frameBottomTwo, "frameBottomTwo");
                // 0 is View.VISIBLE; frameBottomTwo is checked first, and a visible frameBottomOne
                // leads to the same onReady call.
                if (frameBottomTwo.getVisibility() == 0) {
                    editImageActivity.onReady();
                    return;
                }
                ViewBinding viewBinding2 = editImageActivity.binding;
                Intrinsics.checkNotNull(viewBinding2);
                View frameBottomOne = ((EditImageBinding) viewBinding2).frameBottomOne;
                Intrinsics.checkNotNullExpressionValue(frameBottomOne, "frameBottomOne");
                if (frameBottomOne.getVisibility() == 0) {
                    editImageActivity.onReady();
                    return;
                } else {
                    // Neither bottom frame is visible, so the selection is reset to -1 instead.
                    editImageActivity.getEditViewModel().setSelectedPosition(-1);
                    return;
                }
            default:
                MusicActivity musicActivity = (MusicActivity) baseActivity;
                int i2 = MusicActivity.TAB_POPULAR;
                Intrinsics.checkNotNullParameter(musicActivity, "this$0");
                ViewBinding viewBinding3 = musicActivity.binding;
                Intrinsics.checkNotNull(viewBinding3);
                HeaderSearchBinding headerSearchBinding = ((ActivityMusicBinding) viewBinding3).headerSearch;
                TextView tvTitle = headerSearchBinding.tvTitle;
                Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
                // Title and search icon are hidden and the search group shown, so only the search
                // field remains in the header.
                ViewExKt.gone(tvTitle);
                AppCompatImageButton ivSearch = headerSearchBinding.ivSearch;
                Intrinsics.checkNotNullExpressionValue(ivSearch, "ivSearch");
                ViewExKt.gone(ivSearch);
                ConstraintLayout groupSearch = headerSearchBinding.groupSearch;
                Intrinsics.checkNotNullExpressionValue(groupSearch, "groupSearch");
                ViewExKt.show(groupSearch);
                EditText editText = headerSearchBinding.edtSearch;
                // Emptied each time so every opening of search starts from a blank query.
                editText.setText("");
                editText.requestFocus();
                editText.requestFocus();
                ((InputMethodManager) editText.getContext().getSystemService("input_method")).showSoftInput(editText, 0);
                return;
        }
    }
}
