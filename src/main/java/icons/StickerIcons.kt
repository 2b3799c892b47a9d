package icons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.dorvetor.videomaker.R

/**
 * The corner buttons of a StickerView in edit mode, drawn from their drawables into bitmaps at the
 * drawables' own size. StickerView creates each lazily, the first time it draws itself in edit
 * mode.
 */
abstract class StickerIconFactory(private val context: Context, @DrawableRes private val icon: Int) : () -> Bitmap {
    override fun invoke(): Bitmap {
        val drawable = AppCompatResources.getDrawable(context, icon)!!
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}

/** The bottom-right button that scales and rotates the sticker. */
class ScaleIconFactory(context: Context) : StickerIconFactory(context, R.drawable.ic_scale_sticker)

/** The top-left button that removes the sticker. */
class DeleteIconFactory(context: Context) : StickerIconFactory(context, R.drawable.ic_delete_sticker)

/** The button that mirrors the sticker. */
class FlipIconFactory(context: Context) : StickerIconFactory(context, R.drawable.ic_flip_sticker)
