package com.dorvetor.videomaker.databinding

/** The Kotlin screen's name for its binding (app.ui.binding.SettingBinding, the name its Java handlers use). */
typealias FragmentSettingsBinding = app.ui.binding.SettingBinding
