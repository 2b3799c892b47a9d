package tools

/**
 * The edit panel (showEditFragment) is the photo list's sort panel, SlideshowEditFragment: the
 * edit tool's sort button opens the same panel through FrameBottomClickListener.
 */
typealias EditPanelFragment = app.slideshow.SlideshowEditFragment
