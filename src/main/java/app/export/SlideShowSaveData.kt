package app.export

import android.content.Context
import app.enums.RatioType
import com.dorvetor.videomaker.model.AnimItem
import com.dorvetor.videomaker.model.MusicItem
import com.dorvetor.videomaker.model.StickerInfo

/** Settings of the slideshow that the export reads; the editor keeps them up to date. */
class SlideShowSaveData(val context: Context) {
    /** Aspect ratio the video is exported in. */
    @JvmField var ratio = RatioType.RATIO_1_1

    /** Size of the preview the edit was made on, and the size of the exported video. */
    @JvmField var width = 1080
    @JvmField var height = 1080
    @JvmField var outputWidth = 1080
    @JvmField var outputHeight = 1080

    /** The effect overlay (0 none) and its strength. */
    @JvmField var effectIndex = 0
    @JvmField var effectValue = 0.75f
    @JvmField var stickers = ArrayList<StickerInfo>()

    /** Background music, how fast (atempo) and how loud it plays, and the volume of the video's own sound. */
    @JvmField var music: MusicItem = MusicItem.Companion.createDefault()
    @JvmField var speed = 1f
    @JvmField var volume = 1f
    @JvmField var musicVolume = 1f

    /** The collage frame's layout, and the frame's name; null when no frame is chosen. */
    @JvmField var puzzleInfo: Any? = null
    @JvmField var frame: String? = null

    /** The animated effects and the times (ms) from which each runs. */
    @JvmField var animItems: ArrayList<AnimItem>? = null
    @JvmField var animValues: ArrayList<Int>? = null
}
