package app.ui.binding

/** SlideScrollHandler's name for the frame tool's binding (fragment_tool_frame); its recyclerView is categoryRV. */
typealias FrameToolBinding = FragmentToolFrameBinding
