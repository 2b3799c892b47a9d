/*
 * Gives typed access to the effect tool layout's views. Either inflate overload inflates the
 * layout and hands the root to bind, which looks up each of the five children below it in turn,
 * throws through missing for the first one absent, and casts the root to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

/** fragment_tool_effect: effect categories, effects and the blur of a static effect (written by hand: nothing generates view bindings in this build). */
public final class FragmentEffectToolBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView categoryRV;

  public final RecyclerView rvEffect;

  public final SeekBar seekBarBlur;

  public final TextView tvBlur;

  public final View viewDisableBlur;

  public FragmentEffectToolBinding(LinearLayout rootView, RecyclerView categoryRV, RecyclerView rvEffect, SeekBar seekBarBlur, TextView tvBlur, View viewDisableBlur) {
    this.rootView = rootView;
    this.categoryRV = categoryRV;
    this.rvEffect = rvEffect;
    this.seekBarBlur = seekBarBlur;
    this.tvBlur = tvBlur;
    this.viewDisableBlur = viewDisableBlur;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentEffectToolBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent for layout params but attaches only on request; attachToParent true with
   * a null parent throws at addView.
   */
  public static FragmentEffectToolBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tool_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each check throws before the next lookup, so only the first absent view is reported, in the
   * order categoryRV, rvEffect, seekBarBlur, tvBlur, viewDisableBlur.
   */
  public static FragmentEffectToolBinding bind(View rootView) {
    RecyclerView categoryRV = ViewBindings.findChildViewById(rootView, R.id.categoryRV);
    if (categoryRV == null) throw missing(rootView, R.id.categoryRV);
    RecyclerView rvEffect = ViewBindings.findChildViewById(rootView, R.id.rvEffect);
    if (rvEffect == null) throw missing(rootView, R.id.rvEffect);
    SeekBar seekBarBlur = ViewBindings.findChildViewById(rootView, R.id.seekBarBlur);
    if (seekBarBlur == null) throw missing(rootView, R.id.seekBarBlur);
    TextView tvBlur = ViewBindings.findChildViewById(rootView, R.id.tvBlur);
    if (tvBlur == null) throw missing(rootView, R.id.tvBlur);
    View viewDisableBlur = ViewBindings.findChildViewById(rootView, R.id.viewDisableBlur);
    if (viewDisableBlur == null) throw missing(rootView, R.id.viewDisableBlur);
    // The cast throws ClassCastException if the inflated root is not a LinearLayout, after every
    // child has been found.
    return new FragmentEffectToolBinding((LinearLayout) rootView, categoryRV, rvEffect, seekBarBlur, tvBlur, viewDisableBlur);
  }

  /**
   * Returns the exception rather than throwing it, so each call site writes throw missing(...) and
   * the compiler sees that the path ends there.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
