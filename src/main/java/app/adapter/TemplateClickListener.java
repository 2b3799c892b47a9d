/*
 * Click handler for a text template row. It reports the template, records this row's index as the
 * adapter's selectedPosition, and redraws every row so the highlight moves.
 */
package app.adapter;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import com.dorvetor.videomaker.model.TextTemplateInfo;

public final class TemplateClickListener implements View.OnClickListener {
    public final TextTemplateAdapter owner;
    public final Ref.ObjectRef itemTemplate;
    public final int index;

    public TemplateClickListener(TextTemplateAdapter textTemplateAdapter, Ref.ObjectRef objectRef, int i) {
        this.owner = textTemplateAdapter;
        this.itemTemplate = objectRef;
        this.index = i;
    }

    /** For a template the caller holds as it is rather than in a shared ref. */
    public TemplateClickListener(TextTemplateAdapter textTemplateAdapter, TextTemplateInfo item, int i) {
        // A fresh ref is created here, so no other code can replace the template this listener
        // reports.
        this(textTemplateAdapter, refOf(item), i);
    }

    private static Ref.ObjectRef refOf(TextTemplateInfo item) {
        Ref.ObjectRef ref = new Ref.ObjectRef();
        ref.element = item;
        return ref;
    }

    @Override
    public final void onClick(View view) {
        ((Function1) this.owner.getOnTemplateClick()).invoke(this.itemTemplate.element);
        this.owner.selectedPosition = this.index;
        this.owner.notifyDataSetChanged();
    }
}
