/*
 * Converts colour components between sRGB and linear light and blends ARGB colours in linear
 * light. Also maps a KClass to its Java class or boxed Java type, and mixes int hash codes.
 */
package app.media

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.math.pow
import kotlin.reflect.KClass

@JvmField
var emptyString: String = ""

/**
 * Takes a component in 0..1. For example, 0.5 becomes ((0.555)/1.055)^2.4 ≈ 0.214.
 */
fun srgbToLinear(component: Float): Float {
    return if (component <= 0.04045f) {
        component / 12.92f
    } else {
        (((component + 0.055f) / 1.055f).pow(2.4f))
    }
}

/**
 * Inverse of srgbToLinear: 0.214 gives 1.055·0.214^(1/2.4) − 0.055 ≈ 0.500.
 */
fun linearToSrgb(component: Float): Float {
    return if (component <= 0.0031308f) {
        component * 12.92f
    } else {
        (1.055f * component.toDouble().pow((1.0f / 2.4f).toDouble()) - 0.055f).toFloat()
    }
}

/**
 * Ratio is clamped, so 0 or less returns color1 and 1 or more returns color2. Alpha is
 * interpolated directly, while RGB goes through linear light and back. Blending black and white at
 * 0.5 gives a linear 0.5, which is sRGB ≈ 0.735, then 187.5, rounded to 188, giving 0xFFBCBCBC.
 */
fun blendColors(color1: Int, color2: Int, ratio: Float): Int {
    if (color1 == color2) return color1
    if (ratio <= 0f) return color1
    if (ratio >= 1f) return color2

    val color1A = ((color1 shr 24) and 0xff) / 255f
    val color1R = srgbToLinear(((color1 shr 16) and 0xff) / 255f)
    val color1G = srgbToLinear(((color1 shr 8) and 0xff) / 255f)
    val color1B = srgbToLinear((color1 and 0xff) / 255f)

    val color2A = ((color2 shr 24) and 0xff) / 255f
    val color2R = srgbToLinear(((color2 shr 16) and 0xff) / 255f)
    val color2G = srgbToLinear(((color2 shr 8) and 0xff) / 255f)
    val color2B = srgbToLinear((color2 and 0xff) / 255f)

    val a = (color2A - color1A) * ratio + color1A
    val r = (color2R - color1R) * ratio + color1R
    val g = (color2G - color1G) * ratio + color1G
    val b = (color2B - color1B) * ratio + color1B

    // With an alpha of 255, the shifted value sets the sign bit, which is expected for ARGB ints.
    return (Math.round(a * 255f) shl 24) or
            (Math.round(linearToSrgb(r) * 255f) shl 16) or
            (Math.round(linearToSrgb(g) * 255f) shl 8) or
            Math.round(linearToSrgb(b) * 255f)
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.getJavaClass(): Class<T> {
    return (this as ClassBasedDeclarationContainer).jClass as Class<T>
}

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun <T : Any> KClass<T>.getJavaObjectType(): Class<T> {
    with ((this as ClassBasedDeclarationContainer).jClass) {

    return if (isPrimitive) {
        when (name) {
            "long" -> Long::class.javaObjectType
            "int" -> Integer::class.java
            "short" -> Short::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "void" -> Void::class.java
            "double" -> Double::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "boolean" -> Boolean::class.javaObjectType
            "char" -> Character::class.java
            else -> this
        } as Class<T>
    } else
        this as Class<T>
}
}


/**
 * Multiplies, rotates left 15 bits, then multiplies again. Int overflow wraps silently, and an
 * input of 0 stays 0.
 */
fun hashInt(h: Int): Int {
    var h = h
    h *= -862048943
    h = h.rotateLeft(15)
    h *= 461845907
    return h
}

fun hashObject(obj: Any?): Int {
    // A null obj has hashCode 0 in Kotlin, so null hashes to 0.
    return hashInt(obj.hashCode())
}
