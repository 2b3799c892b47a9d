package com.dorvetor.videomaker.databinding

/** The Kotlin tool list's name for its row binding (app.ui.binding.ItemFunctionBinding, the name its Java adapters use). */
typealias ItemFunctionBinding = app.ui.binding.ItemFunctionBinding
