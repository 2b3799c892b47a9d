/*
 * Click listener for the done button that invokes the filter category fragment's onDone callback.
 */
package app.filter.ui;

import android.view.View;

public final class DoneClickListener implements View.OnClickListener {
    public final FilterCategoryFragment fragment;

    public DoneClickListener(FilterCategoryFragment filterCategoryFragment) {
        this.fragment = filterCategoryFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onDone.invoke();
    }
}
