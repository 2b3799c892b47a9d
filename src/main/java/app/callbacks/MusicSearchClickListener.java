/*
 * A click on the search control empties the search field, focuses it and asks the input method to
 * show the keyboard for it.
 */
package app.callbacks;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dorvetor.videomaker.activity.MusicActivity;

import app.ui.binding.ActivityMusicBinding;

public final class MusicSearchClickListener implements View.OnClickListener {

    public final MusicActivity activity;

    public MusicSearchClickListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = MusicActivity.TAB_POPULAR;
        ActivityMusicBinding viewBinding = (ActivityMusicBinding) activity.binding;
        EditText editText = viewBinding.header.edtSearch;
        editText.requestFocus();
        editText.setText("");
        editText.requestFocus();
        // "input_method" is the input method service name. showSoftInput with flags 0 only works
        // for a view that has focus, which is why focus is requested first.
        Object systemService = editText.getContext().getSystemService("input_method");
        ((InputMethodManager) systemService).showSoftInput(editText, 0);
    }
}
