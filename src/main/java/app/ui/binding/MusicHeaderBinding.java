/*
 * Holds the music tool's two tab containers and its root as final fields.
 */
package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** item_music_home_header, the music tool's tab row; MusicAdapter2 looks its views up. */
public final class MusicHeaderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout tabMySongs;

  public final ConstraintLayout tabPopular;

  /**
   * Takes views the caller has already found; nothing here checks them for null.
   */
  public MusicHeaderBinding(ConstraintLayout rootView, ConstraintLayout tabMySongs, ConstraintLayout tabPopular) {
    this.rootView = rootView;
    this.tabMySongs = tabMySongs;
    this.tabPopular = tabPopular;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
