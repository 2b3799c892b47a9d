package com.dorvetor.videomaker.databinding

/** The slideshow editor's binding under the name the activity uses (one layout, activity_edit_slideshow). */
typealias ActivityEditSlideshowBinding = app.ui.binding.EditSlideshowBinding
