/*
 * Gives the image editor typed references to the views of activity_edit_image. inflate creates the
 * layout and passes its root to bind, which resolves each required view by id in a fixed order.
 * bind throws a NullPointerException naming the first view that is absent, and it wraps the
 * progress include in a ContainerBinding. Three views are also stored under a second field name,
 * so a write through either name reaches the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

/**
 * activity_edit_image: the image editor (written by hand: nothing generates view bindings in this
 * build). The photo, the layer its stickers sit on, the tool list, the panels that slide up over
 * it, and the loading cover shown while saving.
 */
public final class EditImageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout adContainerView;

  public final ImageView btnSave;

  public final FrameLayout flAllFunctionEditor;

  public final FrameLayout frameBottomOne;

  public final FrameLayout frameBottomTwo;

  /**
   * A nested binding over the loading include, whose root bind casts to ConstraintLayout.
   */
  public final ContainerBinding iclProgressBar;

  public final ImageView imageEdit;

  public final ImageView ivBack;

  public final FrameLayout stickerContainer;

  public final RecyclerView toolRV;

  /** The save button, under the name the editor's callbacks use. */
  public final ImageView btnAction;

  /** The two bottom panels, under the names the editor's callbacks use. */
  public final FrameLayout toolContainer;

  public final FrameLayout filterContainer;

  /**
   * Stores the arguments and sets the three aliases from them; no view is looked up or checked
   * here.
   */
  public EditImageBinding(ConstraintLayout rootView, FrameLayout adContainerView, ImageView btnSave,
      FrameLayout flAllFunctionEditor, FrameLayout frameBottomOne, FrameLayout frameBottomTwo,
      ContainerBinding iclProgressBar, ImageView imageEdit, ImageView ivBack,
      FrameLayout stickerContainer, RecyclerView toolRV) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.btnSave = btnSave;
    this.flAllFunctionEditor = flAllFunctionEditor;
    this.frameBottomOne = frameBottomOne;
    this.frameBottomTwo = frameBottomTwo;
    this.iclProgressBar = iclProgressBar;
    this.imageEdit = imageEdit;
    this.ivBack = ivBack;
    this.stickerContainer = stickerContainer;
    this.toolRV = toolRV;
    // btnAction, toolContainer and filterContainer are the same objects as btnSave, frameBottomOne
    // and frameBottomTwo, not copies.
    this.btnAction = btnSave;
    this.toolContainer = frameBottomOne;
    this.filterContainer = frameBottomTwo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EditImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EditImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand when asked; parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.activity_edit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup throws at once when its view is missing, so only the first absent id in this order
   * is reported; with both adContainerView and btnSave missing, the message names adContainerView.
   */
  public static EditImageBinding bind(View rootView) {
    FrameLayout adContainerView = ViewBindings.findChildViewById(rootView, R.id.adContainerView);
    if (adContainerView == null) throw missing(rootView, R.id.adContainerView);
    ImageView btnSave = ViewBindings.findChildViewById(rootView, R.id.btnSave);
    if (btnSave == null) throw missing(rootView, R.id.btnSave);
    FrameLayout flAllFunctionEditor = ViewBindings.findChildViewById(rootView, R.id.flAllFunctionEditor);
    if (flAllFunctionEditor == null) throw missing(rootView, R.id.flAllFunctionEditor);
    FrameLayout frameBottomOne = ViewBindings.findChildViewById(rootView, R.id.frameBottomOne);
    if (frameBottomOne == null) throw missing(rootView, R.id.frameBottomOne);
    FrameLayout frameBottomTwo = ViewBindings.findChildViewById(rootView, R.id.frameBottomTwo);
    if (frameBottomTwo == null) throw missing(rootView, R.id.frameBottomTwo);
    // Found as a plain View because only its root is needed; the ConstraintLayout cast below
    // throws ClassCastException if the include's root is another type.
    View iclProgressBar = ViewBindings.findChildViewById(rootView, R.id.iclProgressBar);
    if (iclProgressBar == null) throw missing(rootView, R.id.iclProgressBar);
    ImageView imageEdit = ViewBindings.findChildViewById(rootView, R.id.imageEdit);
    if (imageEdit == null) throw missing(rootView, R.id.imageEdit);
    ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
    if (ivBack == null) throw missing(rootView, R.id.ivBack);
    FrameLayout stickerContainer = ViewBindings.findChildViewById(rootView, R.id.stickerContainer);
    if (stickerContainer == null) throw missing(rootView, R.id.stickerContainer);
    RecyclerView toolRV = ViewBindings.findChildViewById(rootView, R.id.toolRV);
    if (toolRV == null) throw missing(rootView, R.id.toolRV);
    // The layout root must be a ConstraintLayout as well, or this cast fails.
    return new EditImageBinding((ConstraintLayout) rootView, adContainerView, btnSave,
        flAllFunctionEditor, frameBottomOne, frameBottomTwo,
        new ContainerBinding((ConstraintLayout) iclProgressBar), imageEdit, ivBack, stickerContainer,
        toolRV);
  }

  /**
   * Builds the exception without throwing it, so each call site reads throw missing(...) and the
   * compiler sees the branch end there; the message carries the id's resource name.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
