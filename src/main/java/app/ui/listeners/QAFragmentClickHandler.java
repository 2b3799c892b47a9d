package app.ui.listeners;

import android.view.View;

import com.dorvetor.videomaker.fragment.home.QAFragment;

/**
 * On click, calls c() on the activity's dispatcher. A null activity or dispatcher makes the click
 * do nothing.
 */
public final class QAFragmentClickHandler implements xg.l_2 {
    public final QAFragment fragment;

    public QAFragmentClickHandler(QAFragment qAFragment) {
        this.fragment = qAFragment;
    }

    @Override
    public final Object b(Object obj) {
        int i = QAFragment.DEFAULT_ARG;
        QAFragment qAFragment = this.fragment;
        yg.j_2.f(qAFragment, "this$0");
        yg.j_2.f((View) obj, "it");
        c.j_2 activity = qAFragment.j();
        if (activity != null) {
            c.d0_2 dispatcher = activity.a();
            if (dispatcher != null) {
                dispatcher.c();
            }
        }
        return kg.p_2.a;
    }
}
