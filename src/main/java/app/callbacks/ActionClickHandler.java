package app.callbacks;

import android.view.View;

import app.editor2.TextToolFragment;

import com.dorvetor.videomaker.activity.EditImageActivity;
import com.dorvetor.videomaker.fragment.export.ExportVideoFragment;

/**
 * Kind 0 acts on the edit image activity, 1 shares an export to a fixed package, and any other
 * value refreshes the text tool.
 */
public final class ActionClickHandler implements xg.l_2 {
    /** Selects which body runs. */
    public final int kind;
    public final Object target;

    public ActionClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final Object b(Object value) {
        switch (kind) {
            case 0: {
        c.j_2 activity = (EditImageActivity) target;
        View view = (View) value;
        int defaultIndex = EditImageActivity.defaultIndex;
        yg.j_2.f(activity, "this$0");
        yg.j_2.f(view, "it");
        activity.a().c();
        return kg.p_2.a;
            }
            case 1: {
        ExportVideoFragment fragment = (ExportVideoFragment) target;
        View view = (View) value;
        int defaultValue = ExportVideoFragment.defaultValue;
        yg.j_2.f(fragment, "this$0");
        yg.j_2.f(view, "it");
        // The package name is fixed, so the share targets that one app only.
        ExportVideoFragment.shareToPackage(fragment, "com.twitter.android");
        return kg.p_2.a;
            }
            default: {
        TextToolFragment fragment = (TextToolFragment) target;
        // The event value is not read; any event triggers a refresh.
        kg.h event = (kg.h) value;
        int defaultIndex = TextToolFragment.DEFAULT_INDEX;
        yg.j_2.f(fragment, "this$0");
        fragment.refresh();
        return kg.p_2.a;
            }
        }
    }
}
