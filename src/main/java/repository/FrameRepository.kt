package app.repository

import app.api.ApiService

/** Gives the slideshow editor the frame server's API (EditSlideshowViewModel.frameRepository). */
class FrameRepository(@JvmField val api: ApiService)
