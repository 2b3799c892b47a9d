/*
 * Drives MusicActivity in Robolectric through its popular, my-songs and trim paths and checks the
 * track it hands back. Media comes from ffmpeg tones: a local HttpServer serves the popular
 * download, MediaStoreFiles serves the my-songs folder, and connectToInternet makes the app's
 * connectivity check pass. Each test opens the picker with open, which pauses the choreographer so
 * frames only advance as the helpers run the main looper. tapRow and apply then wait through
 * idleUntil for the list rows and for the picker to finish.
 */
package com.dorvetor.videomaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.dorvetor.videomaker.activity.MusicActivity;
import com.dorvetor.videomaker.model.MusicItem;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.security.cert.Certificate;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import app.media.ColorUtilsKt;
import kotlin.jvm.functions.Function2;

/** Job 12: the music picker (popular tracks downloaded, my songs, trim) hands its track back. */
@RunWith(RobolectricTestRunner.class)
public class MusicPickerTest {

    /**
     * Holds the tones; each test gets a fresh folder, removed after it.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Only the download test starts a server; for the other tests stopServer finds null and does
     * nothing.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Up to 300 rounds of 100 ms looper time and 50 ms real sleep, about 30 s of app time and 15 s
     * of waiting, so background threads and the looper both make progress. It returns without
     * failing if the condition never holds, so a timeout shows up in the caller's next step.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /**
     * A 440 Hz sine of the given seconds, encoded as mp3 at out through ExtractAudioTest.ffmpeg.
     */
    private File tone(File out, int seconds) throws Exception {
        return ExtractAudioTest.ffmpeg(out, "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-c:a", "libmp3lame");
    }

    private MusicActivity open(int tab) throws Exception {
        // The tab index is nested in a bundle under key_bundle before the picker is opened through
        // AppStart.Screens.open.
        Bundle bundle = new Bundle();
        bundle.putInt("tab_music", tab);
        // The host's part: the media player knows the files (a preview of a few seconds).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        MusicActivity picker = (MusicActivity) AppStart.Screens.open(new Intent(app, MusicActivity.class).putExtra("key_bundle", bundle));
        // Frames now come at the display's pace as app time passes (the downloading icon spins
        // without end).
        ShadowChoreographer.setPaused(true);
        // With the choreographer paused, each 16 ms of looper time that idleFor runs delivers one
        // frame, about 60 a second.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        return picker;
    }

    /**
     * Waits until the list has laid out a child at the position, then clicks it; positions are
     * child indexes, so they match adapter positions only while the list is unscrolled.
     */
    private static void tapRow(RecyclerView list, int position) throws InterruptedException {
        idleUntil(() -> list.getChildCount() > position);
        list.getChildAt(position).performClick();
    }

    /** Applies the current track and returns what the picker handed back. */
    private MusicItem apply(MusicActivity picker) throws InterruptedException {
        // The apply button ignores taps within a second of app start (its debounce).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        picker.findViewById(R.id.tvApply).performClick();
        // Finishing may follow background work, so the looper is run until the picker is
        // finishing.
        idleUntil(picker::isFinishing);
        // The result code and intent are read from Robolectric's record of setResult, which stays
        // after finish.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent().getParcelableExtra("extra_music");
    }

    /**
     * The host's part: a Wi-Fi network whose internet check (https://clients3.google.com/generate_204)
     * answers 204, as a connected device would.
     */
    static void connectToInternet() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Marks the active network as Wi-Fi, so capability checks on it report a transport.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        // URL.setURLStreamHandlerFactory may be called only once per JVM and throws an Error on a
        // second call, so a system property marks that it is installed; later calls only redo the
        // network capabilities.
        if (System.getProperty("test.internet204") == null) {
            System.setProperty("test.internet204", "set");
            // For any protocol but https the factory returns null, which leaves it to the JVM's
            // built-in handlers.
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    // Any other https host fails with IOException, so no test reaches the network.
                    if (!"clients3.google.com".equals(url.getHost())) {
                        throw new IOException("no internet in tests: " + url);
                    }
                    // A connection that opens no socket and answers 204 with no body.
                    return new HttpsURLConnection(url) {
                        @Override public void connect() { }
                        @Override public void disconnect() { }
                        @Override public boolean usingProxy() { return false; }
                        @Override public int getResponseCode() { return 204; }
                        @Override public int getContentLength() { return 0; }
                        @Override public String getCipherSuite() { return ""; }
                        @Override public Certificate[] getLocalCertificates() { return null; }
                        @Override public Certificate[] getServerCertificates() { return null; }
                    };
                }
            });
        }
    }

    /** The second popular track, "Burning 1.mp3": its name's space reaches the server quoted, as from a device. */
    @Test
    public void popularTrackIsDownloadedFromTheServerAndHandedBack() throws Exception {
        // Five seconds of tone under the track's file name, so the served bytes can be compared
        // with the download.
        File served = tone(new File(temp.getRoot(), "Burning 1.mp3"), 5);
        // Port 0 lets the system pick a free port, read back below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The context path holds the space as is.
        server.createContext("/videomaker2023/music_april/Burning 1.mp3", exchange -> {
            byte[] body = Files.readAllBytes(served.toPath());
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // ColorUtilsKt.emptyString is pointed at the local server, ending in a slash, so the app's
        // request reaches the context above.
        ColorUtilsKt.emptyString = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        connectToInternet();

        MusicActivity picker = open(MusicActivity.TAB_POPULAR);
        RecyclerView popular = picker.findViewById(R.id.rvPopularMusic);
        // Row 1 is the second popular track; tapping a track that isn't downloaded yet starts its
        // download.
        tapRow(popular, 1);
        // Where the download is expected: under Audio in the app's files folder, with the server's
        // file name.
        File downloaded = new File(app.getFilesDir(), "Audio/Burning 1.mp3");
        idleUntil(downloaded::exists);
        // The file can exist before writing ends, so the row's state is awaited too before the
        // bytes are compared.
        idleUntil(() -> picker.getViewModel().recentSongs.get(1).getState() == download.DownloadState.DOWNLOADED);
        assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(downloaded.toPath()));

        // A downloaded track plays when tapped, and applying hands it back untrimmed.
        tapRow(popular, 1);
        MusicItem picked = apply(picker);
        assertEquals(downloaded.getPath(), picked.getPath());
    }

    /** My songs ask for the audio permission; the user answers the system dialog. */
    private MusicActivity openMySongsAndAnswer(boolean allow) throws Exception {
        // Tab 1 is my songs; opening it makes the picker start the permission activity.
        MusicActivity picker = open(1);
        // Waits for that start request; the activity itself is built below.
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Built without AppStart.Screens.open: with the picker's paused frames its window attaches later.
        Activity ask = Robolectric.buildActivity(TedPermissionActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        // Only the audio permission is asked for.
        assertEquals(Arrays.asList("android.permission.READ_MEDIA_AUDIO"), Arrays.asList(request.requestedPermissions));
        // The results start as 0, which is PERMISSION_GRANTED, so allowing needs only the grant,
        // while denying fills every slot with PERMISSION_DENIED.
        int[] results = new int[request.requestedPermissions.length];
        if (allow) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        // Delivered by hand, as the system would after its dialog; the permission activity then
        // finishes.
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        assertTrue(ask.isFinishing());
        return picker;
    }

    @Test
    public void oneOfMySongsIsHandedBack() throws Exception {
        // MediaStoreFiles serves only this folder, so the list holds just this song, at row 0.
        File music = temp.newFolder("Music");
        File song = tone(new File(music, "Morning walk.mp3"), 6);
        MediaStoreFiles.serve(music);

        MusicActivity picker = openMySongsAndAnswer(true);
        tapRow(picker.findViewById(R.id.musicRV), 0);
        assertEquals(song.getPath(), picker.getViewModel().currentSong.getPath());
        // A second tap on the playing song leaves it playing where it is.
        MediaPlayer player = picker.getViewModel().mediaPlayer;
        // After 1.5 s of playback, a restart would drop the position near 0, which the check below
        // tells apart.
        idleUntil(() -> player.getCurrentPosition() > 1500);
        int before = player.getCurrentPosition();
        tapRow(picker.findViewById(R.id.musicRV), 0);
        // Gives the second tap time to take effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(player.isPlaying());
        // The position may only stay or grow; a restart from the start would fail this.
        assertTrue("position " + player.getCurrentPosition(), player.getCurrentPosition() >= before);

        assertEquals(song.getPath(), apply(picker).getPath());
    }

    /** Turning the phone recreates the picker (its view model stays); a song tapped afterwards plays. */
    @Test
    public void oneOfMySongsPlaysAfterTheScreenIsRotated() throws Exception {
        File music = temp.newFolder("Music");
        tone(new File(music, "Morning walk.mp3"), 6);
        MediaStoreFiles.serve(music);
        // Granted up front, so no permission activity starts and the list fills directly.
        shadowOf(app).grantPermissions(AppStart.Screens.MEDIA_PERMISSIONS);
        MusicActivity picker = open(1);
        // The host's part: the player answers misuse as a device's does (a released one throws).
        shadowOf(picker.getViewModel().mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        idleUntil(() -> ((RecyclerView) picker.findViewById(R.id.musicRV)).getChildCount() > 0);

        // Turned to landscape: the picker is recreated (its window attaches at once, as on a device).
        RuntimeEnvironment.setQualifiers("+land");
        // Frames run only across the recreate, until the old picker is destroyed, and are paused
        // again after.
        ShadowChoreographer.setPaused(false);
        picker.recreate();
        idleUntil(picker::isDestroyed);
        ShadowChoreographer.setPaused(true);
        // The recreated picker is a new instance, taken as the first activity in the RESUMED
        // stage.
        MusicActivity rotated = (MusicActivity) ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(Stage.RESUMED).iterator().next();

        // A song tapped in the turned picker plays, and the playing bar offers to pause it.
        tapRow(rotated.findViewById(R.id.musicRV), 0);
        // Both the state flag and the player itself are checked, so a flag set while the player
        // doesn't play still fails the test.
        idleUntil(() -> rotated.getViewModel().isPlayingState.getValue());
        assertTrue("playing state", rotated.getViewModel().isPlayingState.getValue());
        assertTrue("player playing", rotated.getViewModel().mediaPlayer.isPlaying());
        // The bottom bar's icon is checked by the drawable resource it was made from.
        assertEquals(R.drawable.ic_pause_item_music,
                shadowOf(((ImageView) rotated.findViewById(R.id.imgPlayPauseBottom)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void mySongsOfferTheSettingsWhenTheAudioPermissionIsDenied() throws Exception {
        File music = temp.newFolder("Music");
        tone(new File(music, "Night.mp3"), 2);
        MediaStoreFiles.serve(music);

        MusicActivity picker = openMySongsAndAnswer(false);
        // Runs pending main-thread work so the denied result reaches the list page.
        shadowOf(Looper.getMainLooper()).idle();
        TextView empty = picker.findViewById(R.id.tvEmpty);
        assertEquals(app.getString(R.string.need_permission), empty.getText().toString());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.goToSetting).getVisibility());
        // No songs are listed although the folder holds one.
        assertEquals(0, ((RecyclerView) picker.findViewById(R.id.musicRV)).getAdapter().getItemCount());
    }

    @Test
    public void trimmedSongIsCutToTheChosenRange() throws Exception {
        File music = temp.newFolder("Music");
        tone(new File(music, "Evening.mp3"), 8);
        MediaStoreFiles.serve(music);
        // Granted up front, so the list fills without the permission activity.
        shadowOf(app).grantPermissions(AppStart.Screens.MEDIA_PERMISSIONS);
        MusicActivity picker = open(1);
        tapRow(picker.findViewById(R.id.musicRV), 0);

        // The trim bar reports the range the user dragged its handles to.
        @SuppressWarnings("unchecked")
        Function2<Long, Long, ?> range = (Function2<Long, Long, ?>) (Object) picker.binding.musicSeekBar.getChangeTimeRange();
        // A range of 2000 to 5000 ms should give a file of 3000 ms.
        range.invoke(2000L, 5000L);
        MusicItem trimmed = apply(picker);

        File cut = new File(trimmed.getPath());
        assertTrue(cut.getPath(), cut.exists());
        // Measured with ffprobe; an unreadable file gives 0, which also fails below.
        long duration = MediaStoreFiles.durationMillis(cut);
        // Within 150 ms of the 3000 ms between the two handles.
        assertTrue("duration " + duration, Math.abs(duration - 3000) < 150);
    }
}
