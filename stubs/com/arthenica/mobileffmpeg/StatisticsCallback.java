// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.StatisticsCallback, not the real library:
// written for this project so the app can follow the progress of an ffmpeg run.
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {

    void apply(Statistics statistics);
}
