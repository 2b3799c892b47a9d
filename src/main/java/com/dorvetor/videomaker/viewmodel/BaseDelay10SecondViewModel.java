/*
 * Holds an export state flow and a ten-second delay counter. The constructor either treats the
 * delay as finished at once or starts DelayTickJob on the IO dispatcher in viewModelScope, which
 * cancels the job when the ViewModel is cleared. getProgressPercent turns the elapsed milliseconds
 * into a percent.
 */
package com.dorvetor.videomaker.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import config.AppConfig;

import app.audio.DelayTickJob;

import app.state.ExportState;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class BaseDelay10SecondViewModel extends ViewModel {
    /**
     * Elapsed delay in milliseconds, read by getProgressPercent.
     */
    public int delayMillis = 0;
    public final MutableStateFlow<Integer> progress;
    public final MutableStateFlow<ExportState> state;
    /** state under the name the export jobs' error and start paths set. */
    public final MutableStateFlow<ExportState> exportState;
    /**
     * Stays null when the delay is skipped.
     */
    public Job timerJob;

    public BaseDelay10SecondViewModel(AppConfig appConfig) {
        this.state = StateFlowKt.MutableStateFlow(ExportState.READY);
        // Both names refer to one flow object, so a value set through either is seen through both.
        this.exportState = this.state;
        this.progress = StateFlowKt.MutableStateFlow(0);
        if (appConfig.isDelaySkipped()) {
            // The delay counts as already elapsed.
            this.delayMillis = 10000;
        } else if (!appConfig.isDelaySkipped()) {
            this.timerJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new DelayTickJob(this).run(continuation));
        }
    }

    public final int getProgressPercent() {
        // Milliseconds divided by 100 give the percent of 10 seconds: 5000 gives 50, and 10000
        // would give 100 but is held at 99.
        return Math.min(this.delayMillis / 100, 99);
    }

    /**
     * Empty hook for subclasses to override.
     */
    public void onDelayFinished() {
    }
}
