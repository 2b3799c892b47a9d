package databinding

/** The slideshow editor's binding under the name the collector classes use (one layout, activity_edit_slideshow). */
typealias ActivityEditSlideshowBinding = app.ui.binding.EditSlideshowBinding
