package com.dorvetor.videomaker.activity

import com.dorvetor.videomaker.R
import app.extensions.gone
import app.extensions.show
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.state.PlaybackState

class PlaybackStateHandler(
    private val scope: CoroutineScope,
    private val activity: EffectVideoActivity
) : FlowCollector<PlaybackState> {
    override suspend fun emit(value: PlaybackState) {
        activity.binding.run {
            when (value) {
                // Loading keeps the current icon, but hides the centre button and holds the effect animation.
                PlaybackState.LOADING -> {
                    viewLoading.show()
                    btnPausePlayCenter.gone()
                    lottieView.pauseAnimation()
                }

                PlaybackState.PAUSE -> {
                    viewLoading.gone()
                    btnPausePlayCenter.show()
                    // PAUSE is the paused state: the play icon is shown and the effect animation is paused.
                    btnPausePlay.setImageResource(R.drawable.ic_play_white)
                    lottieView.pauseAnimation()
                }

                PlaybackState.PLAY -> {
                    viewLoading.gone()
                    btnPausePlayCenter.gone()
                    // The icon shows the opposite action, so playing displays pause.
                    btnPausePlay.setImageResource(R.drawable.ic_pause_white)
                    lottieView.playAnimation()
                }
            }
        }
    }
}
