/*
 * Action that loads a list of transition ids into a TransitionAdapter and marks one as selected.
 * It picks the slideshow's current transitionType when the list contains it, and otherwise the
 * first id.
 */
package app.editor2;

import app.adapter.TransitionAdapter;

import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectTransitionAction implements Function0 {
    public final TransitionAdapter adapter;
    /**
     * Transition ids stored as Integers. The list must be non-empty when the current type is
     * absent, because the fallback reads element 0.
     */
    public final ArrayList positions;
    public final TransitionToolFragment fragment;

    public SelectTransitionAction(TransitionAdapter transitionAdapter, ArrayList arrayList,
                                  TransitionToolFragment transitionToolFragment) {
        this.adapter = transitionAdapter;
        this.positions = arrayList;
        this.fragment = transitionToolFragment;
    }

    @Override
    public Object invoke() {
        TransitionAdapter adapter = this.adapter;
        ArrayList arrayList = this.positions;
        adapter.replaceItems(arrayList);

        // Select the slideshow's current transition, or the first one when it is not listed.
        Iterator it = arrayList.iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            int intValue = ((Number) obj).intValue();
            int i = TransitionToolFragment.DEFAULT_INDEX;
            // The view model is read from the fragment's lazy holder on each loop step, and the
            // first matching id ends the search.
            if (intValue == ((EditSlideshowViewModel) this.fragment.editViewModel.getValue()).slideShow.transitionType) {
                break;
            }
        }

        Integer num = (Integer) obj;
        // Example: for the list [4, 9], a current type of 9 selects 9, while a current type of 2
        // selects 4.
        int selectedId = num != null ? num.intValue() : ((Number) arrayList.get(0)).intValue();
        this.adapter.setSelectedTransition(selectedId);

        return Unit.INSTANCE;
    }
}
