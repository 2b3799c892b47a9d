/*
 * Inflates one album row for a RecyclerView and binds its thumbnail, item count and album name.
 * inflate checks four children in order (forward arrow, thumbnail, count, name) and throws with
 * the name of the first one absent. The root layout is stored twice.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.videomaker.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemAlbumBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout layout;

  public final RoundedImageView thumbnail;

  public final TextView count;

  public final TextView name;

  public ItemAlbumBinding(ConstraintLayout rootView, ConstraintLayout layout,
      RoundedImageView thumbnail, TextView count, TextView name) {
    this.rootView = rootView;
    this.layout = layout;
    this.thumbnail = thumbnail;
    this.count = count;
    this.name = name;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemAlbumBinding inflate(LayoutInflater inflater,
      RecyclerView parent) {
    // The parent supplies layout params, and false leaves adding the row to the RecyclerView,
    // which attaches item views on its own.
    View view = inflater.inflate(R.layout.item_album, parent, false);
    ConstraintLayout layout = (ConstraintLayout) view;
    // id holds the view being looked up, so a failure names the missing one.
    int id;
    missingId: {
      // The forward image has to be present for binding to succeed, but no field keeps it.
      id = R.id.imgForward;
      ImageView imgForward = (ImageView) ViewBindings.findChildViewById(view, id);
      if (imgForward == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      RoundedImageView thumbnail = (RoundedImageView) ViewBindings.findChildViewById(view, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView count = (TextView) ViewBindings.findChildViewById(view, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.tvNameAlbum;
      TextView name = (TextView) ViewBindings.findChildViewById(view, id);
      if (name == null) {
        break missingId;
      }

      // The same ConstraintLayout fills both rootView and layout, so the two fields always refer
      // to one view.
      return new ItemAlbumBinding(layout, layout, thumbnail, count, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
