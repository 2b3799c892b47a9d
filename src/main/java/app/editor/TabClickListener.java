/*
 * Forwards every click to EditTextFragment.onTabClicked with index 3 for its fragment, ignoring
 * the clicked view.
 */
package app.editor;

import android.view.View;

public final class TabClickListener implements View.OnClickListener {
   public final EditTextFragment fragment;

   public TabClickListener(EditTextFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      EditTextFragment.onTabClicked(this.fragment, 3);
   }
}
