// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.ExecuteCallback, not the real library:
// written for this project so the app learns how an asynchronous ffmpeg run ended.
package com.arthenica.mobileffmpeg;

public interface ExecuteCallback {

    void apply(long executionId, int returnCode);
}
