/*
 * Binds fragment_tool_frame's LinearLayout root to its category RecyclerView and a ViewPager2.
 * bind looks up categoryRV, then framePager, and throws a NullPointerException naming whichever is
 * missing first. Otherwise the constructor stores both and also stores categoryRV a second time as
 * recyclerView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dorvetor.videomaker.R;

/** fragment_tool_frame: the frame categories and one page of frames per category (written by hand: nothing generates view bindings in this build). */
public final class FragmentToolFrameBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView categoryRV;

  public final ViewPager2 framePager;

  /** The category list under the name SlideScrollHandler uses. */
  public final RecyclerView recyclerView;

  public FragmentToolFrameBinding(LinearLayout rootView, RecyclerView categoryRV, ViewPager2 framePager) {
    this.rootView = rootView;
    this.categoryRV = categoryRV;
    this.framePager = framePager;
    // recyclerView and categoryRV are both final and set from the same argument, so the two names
    // always refer to one view.
    this.recyclerView = categoryRV;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached root with no parent, leaving the root's layout_ attributes unresolved
   * against any container.
   */
  public static FragmentToolFrameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentToolFrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tool_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentToolFrameBinding bind(View rootView) {
    RecyclerView categoryRV = ViewBindings.findChildViewById(rootView, R.id.categoryRV);
    if (categoryRV == null) throw missing(rootView, R.id.categoryRV);
    ViewPager2 framePager = ViewBindings.findChildViewById(rootView, R.id.framePager);
    if (framePager == null) throw missing(rootView, R.id.framePager);
    // The root must be a LinearLayout, the type getRoot returns, or this cast throws
    // ClassCastException.
    return new FragmentToolFrameBinding((LinearLayout) rootView, categoryRV, framePager);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
