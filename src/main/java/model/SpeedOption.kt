package model

/** The speed screen's name for the playback speeds (speed.SpeedVideo). */
typealias SpeedOption = speed.SpeedVideo
