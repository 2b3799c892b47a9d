package com.dorvetor.videomaker.databinding

/** The Kotlin screen's name for its binding (app.ui.binding.ExportVideoBinding, the name its Java handlers use). */
typealias FragmentExportVideoBinding = app.ui.binding.ExportVideoBinding
