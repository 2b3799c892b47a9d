package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

/**
 * fragment_tool_music_video: the video's and the music's volume, the chosen track with change and remove.
 */
public final class MusicVideoToolBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearLayout groupMusicVolume;

  public final ImageView imgChange;

  public final ImageView imgDelete;

  public final ImageView imgThumb;

  public final SeekBar seekBarMusicVolume;

  public final SeekBar seekBarVideoVolume;

  public final TextView txtDuration;

  public final TextView txtTitle;

  public MusicVideoToolBinding(ConstraintLayout rootView, LinearLayout groupMusicVolume, ImageView imgChange, ImageView imgDelete, ImageView imgThumb, SeekBar seekBarMusicVolume, SeekBar seekBarVideoVolume, TextView txtDuration, TextView txtTitle) {
    this.rootView = rootView;
    this.groupMusicVolume = groupMusicVolume;
    this.imgChange = imgChange;
    this.imgDelete = imgDelete;
    this.imgThumb = imgThumb;
    this.seekBarMusicVolume = seekBarMusicVolume;
    this.seekBarVideoVolume = seekBarVideoVolume;
    this.txtDuration = txtDuration;
    this.txtTitle = txtTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MusicVideoToolBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MusicVideoToolBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tool_music_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MusicVideoToolBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.groupMusicVolume;
      LinearLayout groupMusicVolume = ViewBindings.findChildViewById(rootView, id);
      if (groupMusicVolume == null) {
        break missingId;
      }
      id = R.id.imgChange;
      ImageView imgChange = ViewBindings.findChildViewById(rootView, id);
      if (imgChange == null) {
        break missingId;
      }
      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }
      id = R.id.imgThumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }
      id = R.id.seekBarMusicVolume;
      SeekBar seekBarMusicVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarMusicVolume == null) {
        break missingId;
      }
      id = R.id.seekBarVideoVolume;
      SeekBar seekBarVideoVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVideoVolume == null) {
        break missingId;
      }
      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }
      return new MusicVideoToolBinding((ConstraintLayout) rootView, groupMusicVolume, imgChange, imgDelete, imgThumb, seekBarMusicVolume, seekBarVideoVolume, txtDuration, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
