/*
 * Editor action listener for the music activity that hides the keyboard when the search action
 * fires and reports whether it handled the event.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;
import android.widget.TextView;

import app.videoedit.BaseActivity;
import com.dorvetor.videomaker.activity.MusicActivity;

public final class MusicSearchEditorActionListener implements TextView.OnEditorActionListener {
    public final MusicActivity activity;

    public MusicSearchEditorActionListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int i = MusicActivity.TAB_POPULAR;
        BaseActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // 3 is EditorInfo.IME_ACTION_SEARCH; any other action returns false so the text view
        // applies its default handling.
        if (actionId != 3) {
            return false;
        }
        this$0.hideKeyboard();
        return true;
    }
}
