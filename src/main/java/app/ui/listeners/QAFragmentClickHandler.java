/*
 * Click callback for the Q&A screen that acts as a back press. It sends the press through the host
 * activity's OnBackPressedDispatcher, so any registered back callbacks run before the default
 * handling.
 */
package app.ui.listeners;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.dorvetor.videomaker.fragment.home.QAFragment;

public final class QAFragmentClickHandler implements Function1 {
    public final QAFragment fragment;

    public QAFragmentClickHandler(QAFragment qAFragment) {
        this.fragment = qAFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = QAFragment.DEFAULT_ARG;
        QAFragment qAFragment = this.fragment;
        Intrinsics.checkNotNullParameter(qAFragment, "this$0");
        Intrinsics.checkNotNullParameter((View) obj, "it");
        ComponentActivity activity = qAFragment.getActivity();
        // Nothing happens while the fragment is detached. Going through the dispatcher, instead of
        // finishing the activity directly, leaves the outcome to whatever back handling is
        // registered.
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                dispatcher.onBackPressed();
            }
        }
        return Unit.INSTANCE;
    }
}
