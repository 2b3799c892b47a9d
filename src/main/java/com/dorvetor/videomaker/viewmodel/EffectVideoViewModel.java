/*
 * Holds the state of the video effect editor: the picked video and its player, a music track, an
 * ordered list of effect anims and the stickers inherited from StickerViewModel, much of it
 * published as state flows for the screens. readAnimDurations reads each anim's length from its
 * JSON into animStartTimes. updateEffectAt and updateAnimStartTime then lay the anims on a
 * repeating timeline, each followed by a 1500 ms rest, to find the anim and progress at a position
 * and the next boundary. seekTo and startPlayer drive these from the player position, while edits
 * to the anim list reread lengths on the IO dispatcher between the LOADING and PAUSE states.
 * buildSaveData gathers the whole edit for saving, and onCleared releases both players.
 */
package com.dorvetor.videomaker.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import androidx.lifecycle.ViewModelKt;
import app.cache.AssetReader;
import app.callbacks.EditImageStopAction;
import app.callbacks.EffectVideoDeferredAction;
import com.dorvetor.videomaker.app.MyApp;
import com.dorvetor.videomaker.model.AnimItem;
import com.dorvetor.videomaker.model.DataVideoEffectSave;
import com.dorvetor.videomaker.model.GroupGPU;
import com.dorvetor.videomaker.model.MusicItem;
import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.model.StickerItem;
import com.dorvetor.videomaker.model.VideoItem;
import com.dorvetor.videomaker.ui.customview.StickerView;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import app.viewmodel.EffectViewModel;
import app.audio.AddAnimCustomContinuation;
import app.audio.AddStickerIconVideoLambda;
import app.audio.PlayStateToggle;
import app.audio.PlayVideoContinuation;
import app.audio.PlaybackStateListener;
import effects.ListItem;
import effects.FilterType;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.text.Charsets;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import com.daasuu.gpuv.egl.filter.GlFilter;
import speed.SpeedVideo;
import app.state.PlaybackState;
import player.EditVideoPlayer;
import player.SeekToCoroutine;
import app.media.FrameExtractTask;

public final class EffectVideoViewModel extends StickerViewModel implements EffectViewModel {
   /**
    * Wraps the main ExoPlayer and a music player that is built on first use; setMusic fills it and
    * onCleared releases both.
    */
   public final EditVideoPlayer exoPlayerEditVideo;
   /**
    * Starts as the default item with no filter; buildSaveData saves its effect and lookup types.
    */
   public final GroupGPU groupGPU;
   /**
    * Current position in ms. seekTo sets it, and readAnimDurations re-evaluates the effect at it.
    */
   public final MutableStateFlow<Long> seekState;
   public final MutableStateFlow<Boolean> musicSetState;
   public final MutableStateFlow<AnimItem> currentAnimState;
   /**
    * The single anim used when the anim list is empty. buildSaveData saves it, and updateEffectAt
    * moves progress for it at position 0.
    */
   public final MutableStateFlow<AnimItem> defaultAnimState;
   public final MutableStateFlow<GlFilter> playingState;
   public final MutableStateFlow<Float> progressState;
   public final MutableStateFlow<Long> musicDurationState;
   public final MutableStateFlow<String> musicNameState;
   public final MutableStateFlow<String> ratioState;
   /** The picked video's width and height as shown (sides swapped for a 90 degree rotation). */
   public int widthVideo;
   public int heightVideo;
   public final MutableStateFlow<SpeedVideo> speedState;
   public final MutableStateFlow<Long> durationState;
   public final MutableStateFlow selectedState;
   public final MutableStateFlow<PlaybackState> loadingState;
   public final MutableStateFlow<Boolean> bitmapState;
   /**
    * Why the video could not be opened ("video_not_found" or "cannot_load_video"); empty while
    * there is no error. The editor screens show it and close.
    */
   public final MutableStateFlow<String> errorState = StateFlowKt.MutableStateFlow("");
   /**
    * getBitmapThumbDuration and buildSaveData need this set. updateAnimationTime does nothing
    * while it is null.
    */
   public VideoItem videoItem;
   /**
    * The user's anim list, created on demand by getAnimItems; clearSelection sets it back to null.
    */
   public ArrayList<AnimItem> animItems;
   /**
    * The list the timeline walks. After sortListCustomAnim, removeAnimCustom or updateAnimation it
    * is the same object as animItems.
    */
   public ArrayList<AnimItem> sortedAnimItems;
   /**
    * Each entry is one anim's length in ms (op × 80), in sortedAnimItems order. updateEffectAt and
    * updateAnimStartTime add these up into start times.
    */
   public ArrayList<Integer> animStartTimes;
   public GlFilter exoPlayerConfig;
   public float playbackSpeed;
   /**
    * ratioIndex and speedIndex are saved as they stand by buildSaveData.
    */
   public int ratioIndex = 1;
   public int speedIndex = 1;
   /**
    * startPlayer sets this to 0; seekTo sets it to the position and then to findNextStart's
    * result.
    */
   public int currentProgress;
   public final String logTag;
   /**
    * The playback loop that startPlayer launches. pausePlayer cancels it, and startPlayer cancels
    * it before launching a new one, so one loop runs at a time.
    */
   public Job playbackJob;
   /**
    * Absolute ms of the next anim or rest boundary, from updateAnimStartTime; 0 when there are no
    * anims.
    */
   public long animStartTime;
   public long lastSeekTime;
   /**
    * Lower bound for seekTo; a smaller target is raised to it.
    */
   public long minSeekTime;

   // ── The names the video editor's tool pages and back press read ─────────────────────────────

   /**
    * Address of the effect being downloaded (set when its download starts); a back press during
    * the download deletes the partial file of that name.
    */
   public String downloadUrl = "";

   /** The anim playing at the current position (currentAnimState); null during a rest. */
   public final MutableStateFlow<AnimItem> getAnimationState() {
      return this.currentAnimState;
   }

   /**
    * sortedAnimItems is pointed at the anim list again (clearSelection leaves it null while a new
    * list is filled), then the durations are read again and the anim for the current position is
    * taken (readAnimDurations).
    */
   public static final void updateAnimation(EffectVideoViewModel model) {
      model.sortedAnimItems = model.animItems;
      readAnimDurations(model);
   }

   /**
    * Unlike updateAnimation, this leaves sortedAnimItems as it is and only rereads the lengths and
    * the current anim.
    */
   public static final void refreshSelection(EffectVideoViewModel model) {
      readAnimDurations(model);
   }

   /**
    * Every flow starts at an empty value: position and durations 0, progress 0, ratio "1:1", state
    * LOADING, speed SPEED_10, and no current, default or selected anim.
    */
   public EffectVideoViewModel(EditVideoPlayer exoPlayerEditVideo) {
      Intrinsics.checkNotNullParameter(exoPlayerEditVideo, "exoPlayerEditVideo");
      this.exoPlayerEditVideo = exoPlayerEditVideo;
      this.groupGPU = new GroupGPU(ListItem.DEFAULT, FilterType.none);
      this.playingState = StateFlowKt.MutableStateFlow(new GlFilter());
      this.durationState = StateFlowKt.MutableStateFlow(0L);
      this.musicDurationState = StateFlowKt.MutableStateFlow(0L);
      this.seekState = StateFlowKt.MutableStateFlow(0L);
      this.ratioState = StateFlowKt.MutableStateFlow("1:1");
      this.loadingState = StateFlowKt.MutableStateFlow(PlaybackState.LOADING);
      this.speedState = StateFlowKt.MutableStateFlow(SpeedVideo.SPEED_10);
      this.selectedState = StateFlowKt.MutableStateFlow(null);
      this.currentAnimState = StateFlowKt.MutableStateFlow(null);
      this.defaultAnimState = StateFlowKt.MutableStateFlow(null);
      this.bitmapState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
      this.progressState = StateFlowKt.MutableStateFlow(0.0F);
      this.musicNameState = StateFlowKt.MutableStateFlow("");
      this.musicSetState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
      this.logTag = "";
   }

   /**
    * Rebuilds animStartTimes from the JSON text of each anim in sortedAnimItems, then re-evaluates
    * the anim at the stored position. File reads block, so the shown callers run it on the IO
    * dispatcher.
    */
   public static final void readAnimDurations(EffectVideoViewModel model) {
      try {
         Context appContext = MyApp.appContext;
         Context context = MyApp.AppContextHolder.getAppContext();
         // A null list is read as empty, so the lengths end up cleared and updateEffectAt falls to
         // its no-anim branch.
         Iterable<AnimItem> items = model.sortedAnimItems;
         if (items == null) {
            items = new ArrayList<>();
         }

         // The list is cleared in place when it exists, so any holder of the same object sees the
         // new lengths.
         ArrayList<Integer> durations = model.animStartTimes;
         if (durations == null) {
            model.animStartTimes = new ArrayList<>();
         } else {
            durations.clear();
         }

         for (AnimItem item : items) {
            String name = item.getName();
            String json;
            // Built-in anims are read whole from assets under effect/. Downloaded ones are read
            // from EffectAnim in the app's files folder, which is created if it is missing.
            if (item.isAssets()) {
               json = AssetReader.readText(context, "effect/" + name);
            } else {
               Context filesContext = MyApp.appContext;
               String dirPath = MyApp.AppContextHolder.getAppContext().getFilesDir() + "/EffectAnim";
               File dir = new File(dirPath);
               if (!dir.exists()) {
                  dir.mkdirs();
               }

               String absolutePath = dir.getAbsolutePath();
               File animFile = new File(absolutePath, name);
               Charset charset = Charsets.UTF_8;
               FileInputStream stream = new FileInputStream(animFile);
               InputStreamReader streamReader = new InputStreamReader(stream, charset);
               BufferedReader reader = new BufferedReader(streamReader, 8192);

               try {
                  // Only the first line of a downloaded anim is read, so its "op" value is found
                  // only when it sits on that line.
                  json = reader.readLine();
               } catch (Throwable readError) {
                  // The reader is closed on both paths; a read error is rethrown after it is
                  // closed.
                  try {
                     throw readError;
                  } finally {
                     CloseableKt.closeFinally(reader, readError);
                  }
               }

               CloseableKt.closeFinally(reader, null);
            }

            // the anim's length comes from its "op" value, scaled by 80
            Pattern pattern = Pattern.compile("\"op\":\\d+");
            // Only the first "op" entry counts. For example, a text holding "op":90 gives the
            // digits 90 and a length of 90 × 80 = 7200 ms.
            Matcher matcher = pattern.matcher(json);
            if (matcher.find(0)) {
               String match = matcher.group();
               StringBuilder digits = new StringBuilder();
               int length = match.length();

               // Keeps only the digits of the match, which drops the quoted key and the colon.
               for (int index = 0; index < length; index++) {
                  char c = match.charAt(index);
                  if (Character.isDigit(c)) {
                     digits.append(c);
                  }
               }

               int op = Integer.parseInt(digits.toString());
               ArrayList<Integer> startTimes = model.animStartTimes;
               if (startTimes != null) {
                  startTimes.add(Integer.valueOf(op * 80));
               }
            }
         }

         // The lengths have changed, so the anim and progress at the stored position are worked
         // out again.
         model.updateEffectAt(((Number) model.seekState.getValue()).longValue());
      } catch (Throwable thrown) {
         // Checked I/O errors leave as they are, without being wrapped or declared.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Finds the anim playing at position (ms) and publishes it with the fraction of it played, or
    * null for a rest. Positions past one cycle wrap into the next.
    */
   public final void updateEffectAt(long position) {
      ArrayList<Integer> durations = this.animStartTimes;
      MutableStateFlow progress = this.progressState;
      int index = 0;
      if (durations != null && !durations.isEmpty()) {
         Collection<AnimItem> items = this.sortedAnimItems;
         if (items != null && !items.isEmpty()) {
            ArrayList<Integer> durationList = this.animStartTimes;
            Intrinsics.checkNotNull(durationList);
            int totalDuration = CollectionsKt.sumOfInt(durationList);
            ArrayList<Integer> countList = this.animStartTimes;
            Intrinsics.checkNotNull(countList);
            // one cycle plays every anim, each followed by a 1500 ms rest
            long cycleLength = countList.size() * 1500 + totalDuration;
            // The start of the cycle that holds position. For example, lengths 2000 and 3000 give
            // a cycle of 2 × 1500 + 5000 = 8000, and position 12500 gives start 8000.
            long start = position / cycleLength * cycleLength;
            Iterable<AnimItem> iterable = this.sortedAnimItems;
            if (iterable != null) {
               for (AnimItem item : iterable) {
                  int nextIndex = index + 1;
                  ArrayList<Integer> startTimes = this.animStartTimes;
                  Intrinsics.checkNotNull(startTimes);
                  // Stops if there are more anims than lengths.
                  if (index >= startTimes.size()) {
                     break;
                  }
                  long end = startTimes.get(index).longValue() + start;
                  MutableStateFlow current = this.currentAnimState;
                  String message;
                  // Inside this anim, progress is the share of it played. Continuing the example,
                  // the second anim runs from 11500 to 14500, so 12500 gives 1000 / 3000 ≈ 0.33.
                  if (start <= position && position < end) {
                     current.setValue(item);
                     float fraction = (float) (position - start) / (end - start);
                     progress.setValue(fraction);
                     message = position + " = " + item.getName() + " -- progress - " + fraction;
                  } else {
                     // start moves past this anim's rest, which is where the next anim begins.
                     start = 1500 + end;
                     // Position lies neither in this anim nor in its rest, so the loop goes on to
                     // the next pair.
                     if (end > position || position >= start) {
                        index = nextIndex;
                        continue;
                     }

                     // Position lies in the 1500 ms rest after an anim: no anim is current, and
                     // progress keeps its last value.
                     current.setValue(null);
                     message = position + " = Rest";
                  }

                  Log.d("jdoe", message);
                  return;
               }
            }

            return;
         }
      }

      // Without a list, a default anim at position 0 gets a progress in (-1, 0] that changes from
      // call to call. The StateFlow emits it unless it equals the current value.
      if (this.defaultAnimState.getValue() != null && position == 0L) {
         progress.setValue(0 - Random.Default.nextFloat());
      }
   }

   /**
    * Rewinds to 0 first, then loads the track into the music player, building that player if it is
    * missing. The track loops at full right volume and leftVolume stays as it was; the track's
    * length is published last.
    */
   public final void setMusic(MusicItem musicItem) {
      this.seekTo(0L);
      this.musicSetState.setValue(Boolean.TRUE);
      this.musicNameState.setValue(musicItem.getName());
      EditVideoPlayer editPlayer = this.exoPlayerEditVideo;
      editPlayer.musicItem = musicItem;
      if (editPlayer.secondaryPlayer == null) {
         editPlayer.secondaryPlayer = new ExoPlayer.Builder(editPlayer.context).build();
      }

      ExoPlayer musicPlayer = editPlayer.secondaryPlayer;
      Intrinsics.checkNotNull(musicPlayer);
      musicPlayer.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(musicItem.getPath()))));
      musicPlayer.prepare();
      musicPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
      editPlayer.rightVolume = 1.0F;
      ExoPlayer volumePlayer = editPlayer.secondaryPlayer;
      if (volumePlayer != null) {
         volumePlayer.setVolume(1.0F);
      }

      Long duration = musicItem.getDuration();
      this.musicDurationState.setValue(duration);
   }

   /**
    * Ignored while a sticker's time panel or the text editor is open; otherwise playback is
    * toggled from the player's current state.
    */
   public final void onPlayPauseClick() {
      if (this.activePanelState.getValue() == null && this.activeEditorState.getValue() == null) {
         if (this.exoPlayerEditVideo.isPlayingNow()) {
            this.pausePlayer();
         } else {
            this.startPlayer();
         }
      }
   }

   /**
    * Launches an IO coroutine that hands frame extraction to FrameExtractTask on a new
    * single-thread executor, passing it callback and the executor itself. The video path and
    * durationState are read when the coroutine runs. An exception there, such as a null videoItem,
    * goes to ExceptionHandler, which logs it.
    */
   public final void getBitmapThumbDuration(Function2 callback) {
      CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
      ExceptionHandler handler = new ExceptionHandler(key);
      CoroutineScope scope = ViewModelKt.getViewModelScope(this);

      // Suspend body of the launch. It has no suspension points, so invokeSuspend runs straight
      // through.
      @DebugMetadata(c = "com.dorvetor.videomaker.viewmodel.EffectVideoViewModel$getBitmapThumbDuration$1", f = "EffectVideoViewModel.kt", l = {}, m = "invokeSuspend")
      final class ThumbDurationJob extends SuspendLambda implements Function2<Object, Object, Object> {
         ThumbDurationJob(Continuation<?> completion) {
            super(2, (Continuation<Object>) completion);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation<?>) new ThumbDurationJob(completion);
         }

         @Override
         public final Object invoke(Object scope, Object completion) {
            return ((ThumbDurationJob) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            EffectVideoViewModel model = EffectVideoViewModel.this;
            VideoItem item = model.videoItem;
            Intrinsics.checkNotNull(item);
            String path = item.getPath();
            long duration = ((Number) model.durationState.getValue()).longValue();
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new FrameExtractTask(path, duration, callback, executor));
            return Unit.INSTANCE;
         }
      }

      CoroutineContext context = Dispatchers.getIO().plus(handler);
      BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, new ThumbDurationJob(null));
   }

   /**
    * Collects the stickers matching the given views, the anims, filters, music and volumes into
    * one save record. Any failure, including a missing video, is rethrown unchecked.
    */
   public final DataVideoEffectSave buildSaveData(ArrayList stickerViews, int width, int height) {
      try {
         ArrayList<StickerInfo> infos = new ArrayList<>();
         Iterator iterator = stickerViews.iterator();

         while (iterator.hasNext()) {
            StickerView view = (StickerView) iterator.next();
            StickerInfo info = null;
            // Looks up the sticker's info by the view's id. A view with no matching entry is left
            // out of the save.
            for (Object candidate : this.stickers) {
               if (((StickerInfo) candidate).getId() == view.getId()) {
                  info = (StickerInfo) candidate;
                  break;
               }
            }

            if (info != null) {
               // Stores the view's current placement matrix on the info before it is saved.
               info.setSaveMatrix(view.getMatrixForExport());
               infos.add(info);
            }
         }

         VideoItem item = this.videoItem;
         if (item == null) {
            throw new Exception("videoItem null");
         }

         ArrayList anims = new ArrayList<>();
         Collection<AnimItem> sorted = this.sortedAnimItems;
         ArrayList<Integer> startTimes;
         // Several anims are saved with their lengths. A single anim is saved without lengths. An
         // empty list falls back to the default anim, if there is one.
         if (sorted != null && !sorted.isEmpty()) {
            ArrayList<AnimItem> sortedList = this.sortedAnimItems;
            Intrinsics.checkNotNull(sortedList);
            if (sortedList.size() != 1) {
               ArrayList<AnimItem> allAnims = this.sortedAnimItems;
               Intrinsics.checkNotNull(allAnims);
               anims.addAll(allAnims);
               startTimes = this.animStartTimes;
            } else {
               ArrayList<AnimItem> singleList = this.sortedAnimItems;
               Intrinsics.checkNotNull(singleList);
               anims.add(CollectionsKt.single(singleList));
               startTimes = null;
            }
         } else {
            AnimItem defaultAnim = (AnimItem) this.defaultAnimState.getValue();
            if (defaultAnim != null) {
               anims.add(defaultAnim);
            }

            startTimes = null;
         }

         // An empty anim list is saved as null.
         ArrayList savedAnims = anims.isEmpty() ? null : anims;
         EditVideoPlayer editPlayer = this.exoPlayerEditVideo;
         // The music item and both volumes come from the player wrapper, where setMusic stores
         // them.
         return new DataVideoEffectSave(item, this.speedIndex, this.ratioIndex, width, height, this.groupGPU.getEffectType(), this.groupGPU.getLookupType(), editPlayer.musicItem, editPlayer.leftVolume, editPlayer.rightVolume, infos, savedAnims, startTimes);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Cancels the playback loop before pausing, so it no longer publishes positions while the
    * player is paused.
    */
   public final void pausePlayer() {
      Job job = this.playbackJob;
      if (job != null) {
         job.cancel((CancellationException) null);
      }

      this.exoPlayerEditVideo.setPlayWhenReady(false);
   }

   /**
    * The view model's part of applying the music editor's edits: playback stops, so the edits are
    * taken at rest, as the screen's apply click does before it opens the export.
    */
   public final void applyChanges() {
      this.pausePlayer();
   }

   /**
    * Clears the sticker and tab selection, starts the player and launches a new playback loop on
    * IO. updateAnimStartTime(-1) gives cycle start 0 and offset -1, so animStartTime becomes the
    * first anim's length, or 0 when there are no anims.
    */
   public final void startPlayer() {
      this.setSelectedId(-1);
      this.exoPlayerEditVideo.setPlayWhenReady(true);
      this.currentProgress = 0;
      this.updateAnimStartTime(-1L);
      Integer noTab = -1;
      this.selectedTab.setValue(noTab);
      if (this.playbackJob != null) {
         this.playbackJob.cancel((CancellationException) null);
      }
      this.playbackJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PlayVideoContinuation(this));
   }

   /**
    * Stores the absolute time at which the current anim or rest ends. Example: lengths 2000 and
    * 3000 at position 12500 give cycle 8000, cycle start 8000 and offset 4500. The first anim and
    * its rest end at 3500 and the second anim ends at 6500, so animStartTime becomes 14500.
    */
   public final void updateAnimStartTime(long position) {
      Collection<AnimItem> items = this.sortedAnimItems;
      if (items != null && !items.isEmpty()) {
         if (this.sortedAnimItems != null) {
            ArrayList<Integer> durations = this.animStartTimes;
            Intrinsics.checkNotNull(durations);
            int totalDuration = CollectionsKt.sumOfInt(durations);
            ArrayList<Integer> countList = this.animStartTimes;
            Intrinsics.checkNotNull(countList);
            long cycleLength = countList.size() * 1500 + totalDuration;
            long cycleStart = position / cycleLength * cycleLength;
            long offset = position % cycleLength;
            ArrayList<Integer> startTimes = this.animStartTimes;
            Intrinsics.checkNotNull(startTimes);
            int elapsed = 0;

            for (Integer duration : startTimes) {
               int animEnd = duration.intValue() + elapsed;
               long animEndTime = animEnd;
               long nextStart;
               if (offset < animEndTime) {
                  nextStart = cycleStart + animEndTime;
               } else {
                  // Past this anim, elapsed moves to the end of its rest, which is the next anim's
                  // offset.
                  elapsed = animEnd + 1500;
                  long restEnd = elapsed;
                  if (offset >= restEnd) {
                     continue;
                  }

                  nextStart = cycleStart + restEnd;
               }

               this.animStartTime = nextStart;
               return;
            }
         }
      } else {
         this.animStartTime = 0L;
      }
   }

   /**
    * Moves the player and the values derived from the position: seekState, currentProgress,
    * selectedTab, the current anim and its progress, and the next boundary.
    */
   public final void seekTo(long position) {
      long max = Math.max(position, this.minSeekTime);
      EditVideoPlayer editPlayer = this.exoPlayerEditVideo;
      SeekToCoroutine seekJob = new SeekToCoroutine(editPlayer, max, null);
      // The player seek runs on the main thread in a scope of its own, so the state below is
      // updated without waiting for it.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> seekJob.invoke(continuation));
      this.seekState.setValue(max);
      // selectedTab gets the position cast to int. findNextStart then replaces currentProgress
      // with a value computed from it and the video duration (getDefaultStickerId).
      Integer progress = this.currentProgress = (int) max;
      this.selectedTab.setValue(progress);
      this.currentProgress = this.findNextStart(this.currentProgress, this.getDefaultStickerId());
      this.updateEffectAt(max);
      this.updateAnimStartTime(max);
   }

   /**
    * Hooks the player's buffering, ready, ended and playing-changed events to handlers that each
    * hold this model.
    */
   public final void bindPlayerCallbacks() {
      EditVideoPlayer editPlayer = this.exoPlayerEditVideo;
      editPlayer.onBufferingCallback = new EffectVideoDeferredAction(1, this);
      editPlayer.onReadyCallback = new PlayStateToggle(this);
      editPlayer.onEndedCallback = new EditImageStopAction(1, this);
      editPlayer.onPlayingChanged = new PlaybackStateListener(this);
   }

   @Override
   public final void sortListCustomAnim(ArrayList<AnimItem> items) {
      this.pausePlayer();

      @DebugMetadata(c = "com.dorvetor.videomaker.viewmodel.EffectVideoViewModel$sortListCustomAnim$1", f = "EffectVideoViewModel.kt", l = {}, m = "invokeSuspend")
      final class SortAnimJob extends SuspendLambda implements Function1<Object, Object> {
         SortAnimJob(Continuation<?> completion) {
            super(1, (Continuation<Object>) completion);
         }

         @Override
         public final Object invoke(Object completion) {
            return ((SortAnimJob) (Object) create((Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public final Continuation<Unit> create(Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation<?>) new SortAnimJob(completion);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            EffectVideoViewModel model = EffectVideoViewModel.this;
            model.loadingState.setValue(PlaybackState.LOADING);
            // Makes sure animItems exists, so the clear and addAll below act on a list.
            model.getAnimItems();
            ArrayList<AnimItem> current = model.animItems;
            if (current != null) {
               current.clear();
            }

            ArrayList<AnimItem> target = model.animItems;
            if (target != null) {
               target.addAll(items);
            }

            model.sortedAnimItems = model.animItems;
            readAnimDurations(model);
            model.loadingState.setValue(PlaybackState.PAUSE);
            return Unit.INSTANCE;
         }
      }

      SortAnimJob sortJob = new SortAnimJob(null);
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> sortJob.invoke(continuation));
   }

   @Override
   public final void showLoading() {
      this.bitmapState.setValue(Boolean.TRUE);
   }

   @Override
   public final void resetState() {
      this.currentAnimState.setValue(null);
      ArrayList<AnimItem> items = this.animItems;
      if (items != null) {
         items.clear();
      }

      ArrayList<AnimItem> sorted = this.sortedAnimItems;
      if (sorted != null) {
         sorted.clear();
      }

      ArrayList<Integer> startTimes = this.animStartTimes;
      if (startTimes != null) {
         startTimes.clear();
      }
   }

   @Override
   public final ArrayList<AnimItem> getAnimItems() {
      if (this.animItems == null) {
         this.animItems = new ArrayList<>();
      }

      ArrayList<AnimItem> items = this.animItems;
      Intrinsics.checkNotNull(items);
      return items;
   }

   @Override
   public final void addAnimCustom(AnimItem newAnimItem, Function1<? super Boolean, Unit> callback) {
      Intrinsics.checkNotNullParameter(newAnimItem, "newAnimItem");
      this.getAnimItems();
      ArrayList<AnimItem> items = this.animItems;
      if (items != null && items.contains(newAnimItem)) {
         callback.invoke(Boolean.FALSE);
      } else {
         callback.invoke(Boolean.TRUE);
         ArrayList<AnimItem> target = this.animItems;
         if (target != null) {
            target.add(newAnimItem);
         }

         BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AddAnimCustomContinuation(this, null));
      }
   }

   @Override
   public final void removeAnimCustom(AnimItem animItem) {
      Intrinsics.checkNotNullParameter(animItem, "animItem");
      ArrayList<AnimItem> items = this.getAnimItems();
      if (items.contains(animItem)) {
         items.remove(animItem);
      }

      this.pausePlayer();

      @DebugMetadata(c = "com.dorvetor.videomaker.viewmodel.EffectVideoViewModel$removeAnimCustom$1", f = "EffectVideoViewModel.kt", l = {}, m = "invokeSuspend")
      final class RemoveAnimJob extends SuspendLambda implements Function2<Object, Object, Object> {
         RemoveAnimJob(Continuation<?> completion) {
            super(2, (Continuation<Object>) completion);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation<?>) new RemoveAnimJob(completion);
         }

         @Override
         public final Object invoke(Object scope, Object completion) {
            return ((RemoveAnimJob) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            EffectVideoViewModel model = EffectVideoViewModel.this;
            model.loadingState.setValue(PlaybackState.LOADING);
            model.sortedAnimItems = items;
            readAnimDurations(model);
            model.loadingState.setValue(PlaybackState.PAUSE);
            return Unit.INSTANCE;
         }
      }

      BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RemoveAnimJob(null));
   }

   @Override
   public final void clearSelection() {
      this.currentAnimState.setValue(null);
      this.defaultAnimState.setValue(null);
      this.animItems = null;
      this.sortedAnimItems = null;
      this.animStartTimes = null;
   }

   @Override
   public final void onCleared() {
      EditVideoPlayer editPlayer = this.exoPlayerEditVideo;
      Log.d("jdoe", "ExoPlayerEditVideo_release_" + 120 + ": ");
      ExoPlayer mainPlayer = editPlayer.exoPlayer;
      if (mainPlayer != null) {
         mainPlayer.release();
      }

      editPlayer.exoPlayer = null;
      editPlayer.musicItem = null;
      ExoPlayer musicPlayer = editPlayer.secondaryPlayer;
      if (musicPlayer != null) {
         musicPlayer.release();
      }

      editPlayer.secondaryPlayer = null;
   }

   @Override
   public final int getDefaultStickerId() {
      return (int) ((Number) this.durationState.getValue()).longValue();
   }

   // ── The names the video editor's screen and its flow collectors read ──────────────────────

   /**
    * A sticker's time panel (DurationStickerFragment) is open while pendingSticker holds it, and
    * the text editor (EditTextFragment) while lastAddedSticker holds a text; onPlayPauseClick
    * waits for both to close.
    */
   public final MutableStateFlow activePanelState = this.pendingSticker;
   /**
    * Like activePanelState, this is assigned after the superclass part is built, so both fields
    * point at its flows.
    */
   public final MutableStateFlow activeEditorState = this.lastAddedSticker;

   /** Seconds of the animated filter's shader time; the playback loop steps it 1/60 s a pass. */
   public float shaderTime;

   /** The player's position, as the playback loop publishes it. */
   public final MutableStateFlow<Long> getCurrentTimeVideo() {
      return this.seekState;
   }

   /**
    * seekState under the name the playback loop (PlayVideoContinuation) sets and the cut, speed
    * and extract screens read.
    */
   public final MutableStateFlow<Long> getCurrentPosition() {
      return this.seekState;
   }

   /** durationState under the names the cut and speed screens (duration) and the extract screen (maxDuration) read. */
   public final MutableStateFlow<Long> getDuration() {
      return this.durationState;
   }

   public final MutableStateFlow<Long> getMaxDuration() {
      return this.durationState;
   }

   /** ratioState and loadingState under the names the cut and speed screens read. */
   public final MutableStateFlow<String> getRatio() {
      return this.ratioState;
   }

   public final MutableStateFlow<PlaybackState> getPlaybackState() {
      return this.loadingState;
   }

   /** The next anim or rest boundary (see updateAnimStartTime). */
   public final long getNextTimeUpdateEffect() {
      return this.animStartTime;
   }

   public final ArrayList<StickerInfo> getStickersAt(int time) {
      return this.getStickersAtTime(time);
   }

   /** The selected sticker's id; -1 when none is selected. */
   public final MutableStateFlow<Integer> getSelectedIndex() {
      return (MutableStateFlow<Integer>) this.selectedId;
   }

   public final StickerInfo stickerInfoAt(int id) {
      return this.findStickerById(id);
   }

   /**
    * Places a sticker picked in the sticker tool: it is created, held as pendingSticker and
    * selected (AddStickerIconVideoLambda). The bitmap load blocks, so callers run it off the main
    * thread.
    */
   public final void addStickerIcon(StickerItem item) {
      // invokeSuspend is called directly on the calling thread, with no coroutine or dispatcher.
      new AddStickerIconVideoLambda(this, item, null).invokeSuspend(Unit.INSTANCE);
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Never returns. The RuntimeException return type only lets callers write throw
      // sneakyThrow(...), and because T is inferred unchecked, callers need no throws clause.
      throw (T) thrown;
   }

   // ── The video frame under the effect (EffectVideoActivity's first and last launches) ─────────

   /**
    * The video's frame at the position the effect was last moved to (updateAnimationTime); the
    * effect page (the activity's animViewFragment) shows the effects over it. The last frame is
    * replayed to a collector that starts again.
    */
   public final MutableSharedFlow<Bitmap> bitmapFlow = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);

   /** The frame being taken; a newer position cancels it. */
   public Job frameJob;

   /**
    * The effect moved to progress (0..1 through the anim playing there, progressState: a seek, or
    * playback reaching the next anim): the video's frame at the current position is taken off the
    * main thread, as the cut screens take their thumbnails (the nearest sync frame, else the
    * closest one), and published in bitmapFlow. A frame that cannot be read is skipped, and so is
    * one whose job a newer position cancelled while it was being read.
    */
   public final void updateAnimationTime(float progress) {
      // There is nothing to read before a video is picked.
      VideoItem item = this.videoItem;
      if (item == null) {
         return;
      }
      String path = item.getPath();
      // seekState is in ms and the retriever takes microseconds, so 2500 ms becomes 2,500,000.
      long timeUs = ((Number) this.seekState.getValue()).longValue() * 1000L;
      Job previous = this.frameJob;
      if (previous != null) {
         previous.cancel((CancellationException) null);
      }
      // The new job replaces the previous one in frameJob.
      this.frameJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
         // Each job opens its own retriever and releases it in finally, whether the read succeeds,
         // fails or is cancelled.
         MediaMetadataRetriever retriever = new MediaMetadataRetriever();
         try {
            retriever.setDataSource(path);
            Bitmap frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (frame == null) {
               frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST);
            }
            if (frame != null && CoroutineScopeKt.isActive(scope)) {
               // With one replay slot and DROP_OLDEST, tryEmit does not fail; the older frame is
               // replaced.
               this.bitmapFlow.tryEmit(frame);
            }
         } catch (Exception e) {
            Log.e("jdoe", "video frame at " + timeUs + " us: " + e.getMessage());
         } finally {
            try {
               // An error while releasing is swallowed.
               retriever.release();
            } catch (Exception ignored) {
            }
         }
         return Unit.INSTANCE;
      });
   }
}
