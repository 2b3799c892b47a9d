/*
 * Binds fragment_my_music's root ConstraintLayout and its four children (two TextViews, a
 * RecyclerView and a ProgressBar) into final fields. inflate builds the tree and delegates to
 * bind, which returns a binding only when every child is present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetor.videomaker.R;

/**
 * fragment_my_music: the device's songs, with the empty text and the settings button shown without permission.
 */
public final class FragmentMyMusicBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView goToSetting;

  public final RecyclerView musicRV;

  public final ProgressBar progressBar;

  public final TextView tvEmpty;

  public FragmentMyMusicBinding(ConstraintLayout rootView, TextView goToSetting, RecyclerView musicRV, ProgressBar progressBar, TextView tvEmpty) {
    this.rootView = rootView;
    this.goToSetting = goToSetting;
    this.musicRV = musicRV;
    this.progressBar = progressBar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMyMusicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMyMusicBinding bind(View root) {
    int id;
    // Each failed lookup breaks out of this labelled block instead of throwing inline. id still
    // holds the last id tried, so the code after the block reports exactly the view that was
    // missing. For example, with goToSetting found but musicRV absent, id is R.id.musicRV when the
    // break happens.
    missingId: {
      id = R.id.goToSetting;
      TextView goToSetting = ViewBindings.findChildViewById(root, id);
      if (goToSetting == null) {
        break missingId;
      }
      id = R.id.musicRV;
      RecyclerView musicRV = ViewBindings.findChildViewById(root, id);
      if (musicRV == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(root, id);
      if (tvEmpty == null) {
        break missingId;
      }
      return new FragmentMyMusicBinding((ConstraintLayout) root, goToSetting, musicRV, progressBar, tvEmpty);
    }
    // getResourceName turns the int id into the package:type/entry form, so the message shows the
    // layout's id name rather than a number.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

