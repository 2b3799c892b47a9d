package com.dorvetor.videomaker.databinding

/** The Kotlin screen's name for its binding (app.ui.binding.FragmentEffectToolBinding, the name its Java handlers use). */
typealias FragmentToolEffectBinding = app.ui.binding.FragmentEffectToolBinding
