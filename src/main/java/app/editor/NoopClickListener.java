package app.editor;

import android.view.View;

/**
 * Setting any click listener makes a view clickable, so taps stop here instead of reaching views
 * behind it.
 */
public final class NoopClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View view) {
      // Consumes the click without any action.
   }
}
