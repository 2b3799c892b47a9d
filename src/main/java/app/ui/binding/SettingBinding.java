/*
 * Looks up every view of the settings layout and keeps each in a final field, so the screen can
 * wire its rows without further lookups. inflate builds the view tree and passes its root to bind.
 * bind fetches each child by id in a fixed order and stops with a NullPointerException naming the
 * first id it cannot find. Only after every lookup succeeds does it cast the root and call the
 * constructor, which stores the views as given and also points warningView at the check-update
 * row.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.ui.customview.TextWithIconView2;

/**
 * fragment_settings: the settings screen.
 */
public final class SettingBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView btnFreeTrial;

  public final ConstraintLayout contentLayout;

  public final FrameLayout groupTrial;

  public final AppCompatImageButton ivBack;

  public final Space spaceTop;

  public final TextWithIconView2 tvCheckUpdate;


  /** tvCheckUpdate under the name its given callers use. */

  public final TextWithIconView2 warningView;

  public final TextWithIconView2 tvPrivacyPolicy;

  public final TextWithIconView2 tvQA;

  public final TextWithIconView2 tvRateApp;

  public final TextWithIconView2 tvRestore;

  public final TextWithIconView2 tvShare;

  public final TextView tvVersion;

  public SettingBinding(ConstraintLayout rootView, TextView btnFreeTrial, ConstraintLayout contentLayout, FrameLayout groupTrial, AppCompatImageButton ivBack, Space spaceTop, TextWithIconView2 tvCheckUpdate, TextWithIconView2 tvPrivacyPolicy, TextWithIconView2 tvQA, TextWithIconView2 tvRateApp, TextWithIconView2 tvRestore, TextWithIconView2 tvShare, TextView tvVersion) {
    this.rootView = rootView;
    this.btnFreeTrial = btnFreeTrial;
    this.contentLayout = contentLayout;
    this.groupTrial = groupTrial;
    this.ivBack = ivBack;
    this.spaceTop = spaceTop;
    this.tvCheckUpdate = tvCheckUpdate;
    // Both fields receive the same object, so a change made through warningView shows on the
    // check-update row, and the two never differ after construction.
    this.warningView = tvCheckUpdate;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvQA = tvQA;
    this.tvRateApp = tvRateApp;
    this.tvRestore = tvRestore;
    this.tvShare = tvShare;
    this.tvVersion = tvVersion;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is then called on it. With
   * false, parent may be null and the caller attaches the returned root.
   */
  public static SettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false lets the inflater take layout parameters from parent
    // without adding the view, so the single addView below is the only attach.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  public static SettingBinding bind(View rootView) {
    // The one id variable is reassigned before each lookup, so when a check fails it still holds
    // the missing id and the message names that resource.
    int id = R.id.btnFreeTrial;
    TextView btnFreeTrial = ViewBindings.findChildViewById(rootView, id);
    if (btnFreeTrial == null) {
      // getResourceName turns the numeric id into its full resource name, so the message shows the
      // package, type and entry name of the absent view rather than a bare number.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.contentLayout;
    ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
    if (contentLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.groupTrial;
    FrameLayout groupTrial = ViewBindings.findChildViewById(rootView, id);
    if (groupTrial == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ivBack;
    AppCompatImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
    if (ivBack == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.spaceTop;
    Space spaceTop = ViewBindings.findChildViewById(rootView, id);
    if (spaceTop == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tvCheckUpdate;
    TextWithIconView2 tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
    if (tvCheckUpdate == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tvPrivacyPolicy;
    TextWithIconView2 tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
    if (tvPrivacyPolicy == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tvQA;
    TextWithIconView2 tvQA = ViewBindings.findChildViewById(rootView, id);
    if (tvQA == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tvRateApp;
    TextWithIconView2 tvRateApp = ViewBindings.findChildViewById(rootView, id);
    if (tvRateApp == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tvRestore;
    TextWithIconView2 tvRestore = ViewBindings.findChildViewById(rootView, id);
    if (tvRestore == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tvShare;
    TextWithIconView2 tvShare = ViewBindings.findChildViewById(rootView, id);
    if (tvShare == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tvVersion;
    TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
    if (tvVersion == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast runs last, so a missing child is reported before a wrong root type; a root that is
    // not a ConstraintLayout fails here with a ClassCastException.
    return new SettingBinding((ConstraintLayout) rootView, btnFreeTrial, contentLayout, groupTrial, ivBack, spaceTop, tvCheckUpdate, tvPrivacyPolicy, tvQA, tvRateApp, tvRestore, tvShare, tvVersion);
  }
}
