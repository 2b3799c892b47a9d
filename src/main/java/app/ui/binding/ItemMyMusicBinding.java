package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;

/**
 * item_my_music: one track of the music picker lists, with its thumbnail, name, length and download or tick icon. Built by MusicAdapter.onCreateViewHolder.
 */
public final class ItemMyMusicBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout layout;

  public final ImageView icTick;


  /** icTick under the name its given callers use. */

  public final ImageView ivIcon;

  public final RoundedImageView ivThumbnail;

  public final TextView tvMusicName;

  public final TextView tvTotalDuration;

  public ItemMyMusicBinding(ConstraintLayout rootView, ConstraintLayout layout, ImageView icTick, RoundedImageView ivThumbnail, TextView tvMusicName, TextView tvTotalDuration) {
    this.rootView = rootView;
    this.layout = layout;
    this.icTick = icTick;
    this.ivIcon = icTick;
    this.ivThumbnail = ivThumbnail;
    this.tvMusicName = tvMusicName;
    this.tvTotalDuration = tvTotalDuration;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

