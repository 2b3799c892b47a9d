package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

/** activity_detail_image (written by hand: nothing generates view bindings in this build). */
public final class ActivityDetailImageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView btnBack;

  public final ImageView imgDetail;

  public ActivityDetailImageBinding(ConstraintLayout rootView, ImageView btnBack, ImageView imgDetail) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imgDetail = imgDetail;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityDetailImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDetailImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDetailImageBinding bind(View rootView) {
    ImageView btnBack = ViewBindings.findChildViewById(rootView, R.id.btnBack);
    if (btnBack == null) throw missing(rootView, R.id.btnBack);
    ImageView imgDetail = ViewBindings.findChildViewById(rootView, R.id.imgDetail);
    if (imgDetail == null) throw missing(rootView, R.id.imgDetail);
    return new ActivityDetailImageBinding((ConstraintLayout) rootView, btnBack, imgDetail);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
