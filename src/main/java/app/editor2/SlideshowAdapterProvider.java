/*
 * Lazy initializer that returns an EditThumbAdapter whose item action is a ViewActionFunction
 * bound to the edit tool fragment with kind 1.
 */
package app.editor2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.adapter.EditThumbAdapter;

import editmusic.ViewActionFunction;

// Creates the thumbnail adapter for the edit tool fragment
public final class SlideshowAdapterProvider implements Function0<EditThumbAdapter> {

    public final EditToolFragment fragment;

    public SlideshowAdapterProvider(EditToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public EditThumbAdapter invoke() {
        int i = EditToolFragment.INDEX_NONE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Each call builds a new adapter; none is cached here, so a single shared adapter depends
        // on the caller invoking this once.
        return new EditThumbAdapter(new ViewActionFunction(fragment, 1));
    }
}
