/*
 * bind passes the root and five ids (one image and four texts) in a fixed order to a helper and
 * stops at the first null result, throwing with that id's resource name. Otherwise it keeps only
 * the root ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.videomaker.R;

import androidx.viewbinding.ViewBinding;

public final class ProBannerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ProBannerBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ProBannerBinding bind(View rootView) {
    // The cast runs before the five checks, so a root of another type fails first with
    // ClassCastException.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    // id holds the view being looked up, so a failure names the missing one.
    int id;
    missingId: {
      id = R.id.imgVideoMaker;
      // Each result is only compared with null and then dropped, so the binding exposes none of
      // the five children.
      if ((ImageView) com.android.billingclient.api.n0_2.a(rootView, id) == null) {
        break missingId;
      }

      id = R.id.textView2;
      if ((TextView) com.android.billingclient.api.n0_2.a(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tvPro;
      if ((TextView) com.android.billingclient.api.n0_2.a(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tvProp1;
      if ((TextView) com.android.billingclient.api.n0_2.a(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tvProp2;
      if ((TextView) com.android.billingclient.api.n0_2.a(rootView, id) == null) {
        break missingId;
      }

      return new ProBannerBinding(layout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
