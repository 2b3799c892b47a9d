/*
 * Displays a title, an optional content line, an icon, a warning icon and a bottom line as one
 * row, by inflating a ConstraintLayout layout into this LinearLayout. Each public property keeps
 * its value in a backing field and, in its setter, pushes that value onto the matching child view
 * and calls invalidate. init first inflates the layout and binds every child, then reads the XML
 * attributes and assigns them through those same setters. Binding must come first, because every
 * setter reaches its view through it.
 */
package com.dorvetor.videomaker.ui.customview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding.TextWithIconBinding
import androidx.viewbinding.ViewBindings
import com.dorvetor.videomaker.R
import app.res.StyleableIds

class TextWithIconView2 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * CENTER centres both texts and DEFAULT aligns them to start and top; init picks the value by
     * the ordinal of an XML integer.
     */
    enum class TextGravity {
        DEFAULT, CENTER
    }

    /**
     * Applied only to tvTitle; tvContent keeps its own style.
     */
    enum class TextStyle {
        NORMAL,
        BOLD,
        ITALIC,
        BOLD_ITALIC
    }

    /**
     * Assigned once in init; the getters below read through it. Default property values are stored
     * without their setters running, so they never touch binding before it is set.
     */
    private val binding: TextWithIconBinding

    private val bottomLine: View
        get() = binding.bottomLine

    private val imgWarning: ImageView
        get() = binding.imgWarningUpdate

    private val tvContent: AppCompatTextView
        get() = binding.tvContent

    private val tvTitle: AppCompatTextView
        get() = binding.tvTitle

    /**
     * The default is 6dp in pixels. The setter applies it as the top margin of tvContent and
     * zeroes the other three margins.
     */
    var marginTopContent: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        6f,
        context.resources.displayMetrics
    ).toInt()
        set(value) {
            // The cast needs tvContent to have margin params. Example: the 6dp default at density
            // 2.0 gives 12 px, and toInt drops any fraction.
            field = value
            val p = tvContent.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(0, field, 0, 0)
            // Assigning layoutParams again asks for a new layout; changing p alone would not be
            // picked up.
            tvContent.layoutParams = p
            invalidate()
        }

    var resIcon: Int = R.drawable.ic_tick
        set(value) {
            field = value
            binding.imageIcon.setImageResource(field)
            // The icon is shown only when showIcon is true and the resource is not 0. The showIcon
            // setter applies its own flag alone.
            binding.imageIcon.visibility = if (showIcon && field != 0) VISIBLE else GONE
            invalidate()
        }

    var textTitle: String = ""
        set(value) {
            field = value
            binding.tvTitle.text = field
            invalidate()
        }

    var textContent: String = ""
        set(value) {
            field = value
            tvContent.text = field
            invalidate()
        }

    var hasContent = true
        set(value) {
            field = value
            // isVisible false sets GONE, so the content line takes no space.
            tvContent.isVisible = field
            invalidate()
        }

    var hasBottomLine: Boolean = true
        set(value) {
            field = value
            bottomLine.isVisible = field
            invalidate()
        }

    var backgroundRes: Int = 0
        set(value) {
            field = value
            // A value of 0 removes the background.
            setBackgroundResource(field)
            invalidate()
        }

    var showIcon = true
        set(value) {
            field = value
            binding.imageIcon.isVisible = field
            invalidate()
        }

    var showWarningIcon: Boolean = false
        set(value) {
            field = value
            imgWarning.isVisible = field
            invalidate()
        }

    var textColorTitle: Int = 0xff000000.toInt()
        set(value) {
            field = value
            tvTitle.setTextColor(field)
            invalidate()
        }

    var textColorContent: Int = Color.parseColor("#666666")
        set(value) {
            field = value
            tvContent.setTextColor(field)
            invalidate()
        }

    var textSizeTitle: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        17f,
        context.resources.displayMetrics
    )
        set(value) {
            field = value
            // The field holds pixels. COMPLEX_UNIT_PX stops the TextView from scaling it again;
            // the 17sp default at a scale of 3 is 51 px.
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, field)
            invalidate()
        }

    var textSizeContent: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        13f,
        context.resources.displayMetrics
    )
        set(value) {
            field = value
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, field)
            invalidate()
        }

    var textGravity: TextGravity = TextGravity.DEFAULT
        set(value) {
            field = value
            val contentGravity = when (field) {
                TextGravity.CENTER -> {
                    // These casts need tvTitle and tvContent to sit directly in a
                    // ConstraintLayout. A bias of 0.5 centres each view between its constraints.
                    val p = tvTitle.layoutParams as ConstraintLayout.LayoutParams
                    p.horizontalBias = 0.5f
                    tvTitle.layoutParams = p
                    tvTitle.gravity = Gravity.CENTER

                    val p2 = tvContent.layoutParams as ConstraintLayout.LayoutParams
                    p2.horizontalBias = 0.5f
                    tvContent.layoutParams = p2
                    Gravity.CENTER
                }

                else -> {
                    tvTitle.gravity = Gravity.START or Gravity.TOP
                    Gravity.START or Gravity.TOP
                }
            }

            tvContent.gravity = contentGravity
            invalidate()
        }

    var textStyle: TextStyle = TextStyle.NORMAL
        set(value) {
            field = value
            when (field) {
                TextStyle.NORMAL -> {
                    // Each branch derives the style from the current typeface, keeping its family
                    // and changing only bold and italic.
                    tvTitle.setTypeface(
                        tvTitle.typeface,
                        Typeface.NORMAL
                    )
                }

                TextStyle.BOLD_ITALIC -> {
                    tvTitle.setTypeface(
                        tvTitle.typeface,
                        Typeface.BOLD_ITALIC
                    )
                }

                TextStyle.BOLD -> {
                    tvTitle.setTypeface(
                        tvTitle.typeface,
                        Typeface.BOLD
                    )
                }

                TextStyle.ITALIC -> {
                    tvTitle.setTypeface(
                        tvTitle.typeface,
                        Typeface.ITALIC
                    )
                }
            }
            invalidate()
        }

    init {
        // Inflated with attachToRoot false and then added, so the layout root becomes this view's
        // only child.
        val view = LayoutInflater.from(context).inflate(R.layout.text_with_icon_view_2, this, false)
        addView(view)

        // Look up each child view; the first one that is missing is reported by its resource name
        binding = run {
            // missingId follows the lookup order, so the exception names the first child that is
            // absent.
            var missingId = R.id.bottomLine
            val bottomLineView: View? = ViewBindings.findChildViewById(view, R.id.bottomLine)
            if (bottomLineView != null) {
                missingId = R.id.imageIcon
                val imageIconView = ViewBindings.findChildViewById(view, R.id.imageIcon) as AppCompatImageView?
                if (imageIconView != null) {
                    missingId = R.id.imgWarningUpdate
                    val imgWarningView = ViewBindings.findChildViewById(view, R.id.imgWarningUpdate) as ImageView?
                    if (imgWarningView != null) {
                        missingId = R.id.tvContent
                        val tvContentView = ViewBindings.findChildViewById(view, R.id.tvContent) as AppCompatTextView?
                        if (tvContentView != null) {
                            missingId = R.id.tvTitle
                            val tvTitleView = ViewBindings.findChildViewById(view, R.id.tvTitle) as AppCompatTextView?
                            if (tvTitleView != null) {
                                return@run TextWithIconBinding(
                                    view as ConstraintLayout,
                                    bottomLineView,
                                    imageIconView,
                                    imgWarningView,
                                    tvContentView,
                                    tvTitleView
                                )
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; getResourceName turns the id into its
            // readable name.
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }

        // With a null attributeSet no setter runs here, so the children keep the values from the
        // layout file.
        attributeSet?.let {
            context.obtainStyledAttributes(it, StyleableIds.STYLEABLE_FOURTEEN).apply {
                // resIcon is set before showIcon. Its setter therefore still sees showIcon's
                // default of true, and the showIcon assignment then sets the final visibility.
                resIcon = getResourceId(
                    4,
                    resIcon
                )
                showIcon =
                    getBoolean(
                        6,
                        showIcon
                    )
                textTitle = getString(
                    13
                ) ?: textTitle
                textContent = getString(
                    1
                ) ?: textContent
                hasContent =
                    getBoolean(
                        3,
                        hasContent
                    )
                hasBottomLine =
                    getBoolean(
                        2,
                        hasBottomLine
                    )
                // Guarded so that a missing attribute does not set the background to 0, which
                // would clear it.
                if (hasValue(0)) {
                    backgroundRes =
                        getResourceId(
                            0,
                            backgroundRes
                        )
                }
                // Guarded because the setter also zeroes the other three margins, which would
                // overwrite the layout's values.
                if (hasValue(5)) {
                    marginTopContent =
                        getDimensionPixelSize(
                            5,
                            marginTopContent
                        )
                }
                textColorTitle =
                    getColor(
                        8,
                        textColorTitle
                    )
                textColorContent =
                    getColor(
                        7,
                        textColorContent
                    )
                // getDimensionPixelSize returns a whole pixel count, so the result is an integer
                // stored as a float.
                textSizeTitle = getDimensionPixelSize(
                    11,
                    textSizeTitle.toInt()
                ).toFloat()
                textSizeContent = getDimensionPixelSize(
                    10,
                    textSizeContent.toInt()
                ).toFloat()
                // The integer is used as an ordinal: 0 gives DEFAULT and 1 gives CENTER. Any other
                // value throws ArrayIndexOutOfBoundsException.
                textGravity = TextGravity.values()[getInt(
                    9,
                    0
                )]
                textStyle = TextStyle.values()[getInt(
                    12,
                    0
                )]

                // Releases the TypedArray; no reads may follow.
                recycle()
            }
        }
    }
}
