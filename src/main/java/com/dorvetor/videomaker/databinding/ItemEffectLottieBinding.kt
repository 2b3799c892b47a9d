package com.dorvetor.videomaker.databinding

/** The Kotlin effect list's name for its row binding (app.ui.binding.ItemEffectLottieBinding, the name its Java listener uses). */
typealias ItemEffectLottieBinding = app.ui.binding.ItemEffectLottieBinding
