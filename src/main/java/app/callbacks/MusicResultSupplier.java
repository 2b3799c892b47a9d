/*
 * Returns the chosen audio file to the caller as a MusicItem and then closes the music screen.
 * This happens only while the screen's hasUnsavedChanges flag is set.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Intent;

import com.dorvetor.videomaker.activity.MusicActivity;
import com.dorvetor.videomaker.model.MusicItem;
import app.media.MediaFiles;

import java.io.File;

/** Returns the chosen music to the caller as the activity result. */
public final class MusicResultSupplier implements Function0 {
  public final MusicActivity activity;
  public final String path;
  public final MusicItem musicItem;
  public final String title;

  public MusicResultSupplier(MusicActivity activity, String path, MusicItem musicItem, String title) {
    this.activity = activity;
    this.path = path;
    this.musicItem = musicItem;
    this.title = title;
  }

  @Override
  public final Object invoke() {
    String title = this.title;
    MusicActivity activity = this.activity;
    // The flag is cleared before any work, so a second invocation returns without setting a
    // result.
    if (activity.hasUnsavedChanges) {
      activity.hasUnsavedChanges = false;
      File folder = MediaFiles.externalStorageDir;
      String filePath = path;
      // The file's duration is read once and passed as two of the MusicItem's constructor values.
      long audioDuration = MediaFiles.getAudioDuration(filePath);
      // Only the localized id is copied from the original item. The path and title come from this
      // supplier's own fields.
      MusicItem musicItem = new MusicItem(null, filePath, title, audioDuration, audioDuration, this.musicItem.getLocalizedId(), 337);
      Intent intent = new Intent();
      intent.putExtra("extra_music", musicItem);
      // -1 is Activity.RESULT_OK, so the caller reads extra_music as a successful pick.
      activity.setResult(-1, intent);
      activity.finish();
    }
    return Unit.INSTANCE;
  }
}
