package app.adapter;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Template row click that reports the template, then marks this row's index as selected.
 */
public final class TemplateClickListener implements View.OnClickListener {
    public final TextTemplateAdapter owner;
    /**
     * Shared ref: its element is read at click time, so a later write to it is what gets reported.
     */
    public final Ref.ObjectRef itemTemplate;
    public final int index;

    public TemplateClickListener(TextTemplateAdapter textTemplateAdapter, Ref.ObjectRef objectRef, int i) {
        this.owner = textTemplateAdapter;
        this.itemTemplate = objectRef;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        ((Function1) this.owner.onItemClick).invoke(this.itemTemplate.element);
        this.owner.selectedIndex = this.index;
        this.owner.f();
    }
}
