package databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

/**
 * activity_home: the root is the navigation host itself, so it fills both fields.
 */
public final class ActivityHomeBinding implements ViewBinding {
  public final FragmentContainerView rootView;

  public final FragmentContainerView navHostFragment;

  public ActivityHomeBinding(FragmentContainerView rootView,
      FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
