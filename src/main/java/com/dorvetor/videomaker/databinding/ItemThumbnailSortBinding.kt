package com.dorvetor.videomaker.databinding

/** The sort list's name for its row binding (app.ui.binding.ImagePairTwoBinding, the name its Java long-click listener uses). */
typealias ItemThumbnailSortBinding = app.ui.binding.ImagePairTwoBinding
