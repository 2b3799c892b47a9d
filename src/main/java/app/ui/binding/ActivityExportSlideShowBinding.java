/*
 * Inflates the slideshow export layout and keeps its root ConstraintLayout with the one
 * FragmentContainerView inside it. inflate checks that the container exists before it builds the
 * binding, so a binding that is returned always holds a non-null container.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.dorvetor.videomaker.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityExportSlideShowBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FragmentContainerView fragmentContainerView;

  public ActivityExportSlideShowBinding(ConstraintLayout rootView,
      FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityExportSlideShowBinding inflate(LayoutInflater inflater) {
    // With a null parent and false, the root is not attached anywhere and gets no layout params
    // from a container, so placing it is left to the caller.
    View view = inflater.inflate(R.layout.activity_export_slide_show, null, false);
    int id = R.id.fragmentContainerView;
    FragmentContainerView fragmentContainerView =
        (FragmentContainerView) ViewBindings.findChildViewById(view, id);
    // A missing container fails here, and the message carries its resource name.
    if (fragmentContainerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    return new ActivityExportSlideShowBinding((ConstraintLayout) view, fragmentContainerView);
  }
}
