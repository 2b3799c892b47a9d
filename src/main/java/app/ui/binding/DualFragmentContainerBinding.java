/*
 * Holds a root FragmentContainerView and a second one stored as firstContainer. Both come only
 * from the constructor, with no id lookups and no null checks.
 */
package app.ui.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class DualFragmentContainerBinding implements ViewBinding {
  public final FragmentContainerView rootView;

  public final FragmentContainerView firstContainer;

  public DualFragmentContainerBinding(FragmentContainerView rootView,
      FragmentContainerView firstContainer) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
