// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.Config, not the real library: written for
// this project. It keeps the statistics callback and the last run's output, and cancels runs by
// stopping the ffmpeg processes that FFmpeg started.
package com.arthenica.mobileffmpeg;

public class Config {

    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    private static volatile StatisticsCallback statisticsCallback;
    private static volatile String lastCommandOutput = "";

    private Config() {
    }

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }

    /** Everything the last finished ffmpeg run wrote to stdout and stderr. */
    public static String getLastCommandOutput() {
        return lastCommandOutput;
    }

    /** Cancels every ffmpeg run in progress; each one then ends with RETURN_CODE_CANCEL. */
    public static void nativeCancel() {
        FFmpeg.cancel();
    }

    static StatisticsCallback statisticsCallback() {
        return statisticsCallback;
    }

    static void finished(String output) {
        lastCommandOutput = output;
    }
}
