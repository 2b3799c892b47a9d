/*
 * Wraps a bare ConstraintLayout as a ViewBinding. It binds no child views and has no factory, so
 * callers use the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ContainerBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
