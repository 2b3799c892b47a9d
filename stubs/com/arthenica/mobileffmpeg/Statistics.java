// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.Statistics, not the real library: written
// for this project. It carries what the ffmpeg binary reported in its last "time=" progress line.
package com.arthenica.mobileffmpeg;

public class Statistics {

    private final int time;

    public Statistics(int time) {
        this.time = time;
    }

    /** Position reached in the output, in milliseconds. */
    public int getTime() {
        return time;
    }
}
