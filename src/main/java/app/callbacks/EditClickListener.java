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
// [not in the build yet] import app.ui.binding.EditImageBinding;
import app.ui.binding.HeaderSearchBinding;
import app.videoedit.BaseActivity;
// [not in the build yet] import com.dorvetor.videomaker.activity.EditImageActivity;
import com.dorvetor.videomaker.activity.MusicActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for two screens. Type 0 expects an EditImageActivity and any other type expects a
 * MusicActivity; a mismatch fails the cast.
 */
public final class EditClickListener implements View.OnClickListener {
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
// [not in the build yet]                 EditImageActivity editImageActivity = (EditImageActivity) baseActivity;
// [not in the build yet]                 int i = EditImageActivity.defaultIndex;
// [not in the build yet]                 Intrinsics.checkNotNullParameter(editImageActivity, "this$0");
// [not in the build yet]                 ViewBinding viewBinding = editImageActivity.binding;
// [not in the build yet]                 Intrinsics.checkNotNull(viewBinding);
// [not in the build yet]                 View frameBottomTwo = ((EditImageBinding) viewBinding).frameBottomTwo;
// [not in the build yet]                 Intrinsics.checkNotNullExpressionValue(frameBottomTwo, "frameBottomTwo");
// [not in the build yet]                 // Visibility 0 is View.VISIBLE. If either bottom frame is showing, the click ends
// [not in the build yet]                 // in onReady. Only when both are hidden is the selected position set to -1.
// [not in the build yet]                 if (frameBottomTwo.getVisibility() == 0) {
// [not in the build yet]                     editImageActivity.onReady();
// [not in the build yet]                     return;
// [not in the build yet]                 }
// [not in the build yet]                 ViewBinding viewBinding2 = editImageActivity.binding;
// [not in the build yet]                 Intrinsics.checkNotNull(viewBinding2);
// [not in the build yet]                 View frameBottomOne = ((EditImageBinding) viewBinding2).frameBottomOne;
// [not in the build yet]                 Intrinsics.checkNotNullExpressionValue(frameBottomOne, "frameBottomOne");
// [not in the build yet]                 if (frameBottomOne.getVisibility() == 0) {
// [not in the build yet]                     editImageActivity.onReady();
// [not in the build yet]                     return;
// [not in the build yet]                 } else {
// [not in the build yet]                     editImageActivity.getEditViewModel().setSelectedPosition(-1);
// [not in the build yet]                     return;
// [not in the build yet]                 }
            default:
                MusicActivity musicActivity = (MusicActivity) baseActivity;
                int i2 = MusicActivity.TAB_POPULAR;
                Intrinsics.checkNotNullParameter(musicActivity, "this$0");
                ViewBinding viewBinding3 = musicActivity.binding;
                Intrinsics.checkNotNull(viewBinding3);
                // Switches the header into search mode: the title and search icon are hidden and
                // the search group is shown.
                HeaderSearchBinding headerSearchBinding = ((ActivityMusicBinding) viewBinding3).header;
                TextView tvTitle = headerSearchBinding.tvTitle;
                Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
                ViewExKt.gone(tvTitle);
                AppCompatImageButton ivSearch = headerSearchBinding.ivSearch;
                Intrinsics.checkNotNullExpressionValue(ivSearch, "ivSearch");
                ViewExKt.gone(ivSearch);
                ConstraintLayout groupSearch = headerSearchBinding.groupSearch;
                Intrinsics.checkNotNullExpressionValue(groupSearch, "groupSearch");
                ViewExKt.show(groupSearch);
                EditText editText = headerSearchBinding.edtSearch;
                // Clears the field first, so an earlier query does not reappear when search opens
                // again.
                editText.setText("");
                editText.requestFocus();
                editText.requestFocus();
                ((InputMethodManager) editText.getContext().getSystemService("input_method")).showSoftInput(editText, 0);
                return;
        }
    }
}
