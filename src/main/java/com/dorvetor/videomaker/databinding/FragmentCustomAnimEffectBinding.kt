package com.dorvetor.videomaker.databinding

/** The custom effect panel's name for its binding (app.ui.binding.CustomAnimEffectBinding). */
typealias FragmentCustomAnimEffectBinding = app.ui.binding.CustomAnimEffectBinding
