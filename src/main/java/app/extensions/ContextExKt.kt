/*
 * Context and Activity helpers for resources, permission checks that vary by API level, network
 * state, navigation, the Play Store, file sharing and toasts. The toast helpers launch on the main
 * dispatcher, and showToastRes resolves its string there before handing off to showToastText. The
 * plain-function overloads with JvmName take the context as an argument and delegate to the
 * extension forms.
 */
@file:JvmName("ContextExKt")

package app.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import app.videoedit.BaseActivity
import com.dorvetor.videomaker.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers as MainDispatchers
import kotlinx.coroutines.launch
import java.io.File

// dimension
@Suppress("NOTHING_TO_INLINE")
inline fun getDimensionPixels(@DimenRes resId: Int, context: Context): Float {
    // getDimension scales the resource by the display metrics and keeps the fraction; it does not
    // round to whole pixels.
    return context.resources.getDimension(resId)
}


fun getDrawableFromRes(
    @DrawableRes resId: Int,
    context: Context
): Drawable? {
    // The null theme means theme attributes inside the drawable are not resolved.
    return ResourcesCompat.getDrawable(context.resources, resId, null)
}

/**
 * On API 33 and up, only the audio check decides the result. On 23 to 32, the storage check
 * decides it. Below 23, the result is always true, because those releases grant permissions at
 * install.
 */
fun Context.hasStoragePermission(): Boolean {
    val hasPermission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AudioPermissionChecker.checkAudioPermission(this) == PackageManager.PERMISSION_GRANTED
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StoragePermissionChecker.checkStoragePermission(this) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }

    return hasPermission
}

/**
 * On API 33 and up, the image, video and audio checks must all pass, since hasStoragePermission
 * runs only its audio check there. For example, with images and video granted but audio denied,
 * the result is false. On 23 to 32, only the storage check counts, and below 23 the result is
 * true.
 */
fun Context.hasMediaPermissions(): Boolean {
    val hasPermission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ImagePermissionChecker.checkImagePermission(this) == PackageManager.PERMISSION_GRANTED
                        && VideoPermissionChecker.checkVideoPermission(this) == PackageManager.PERMISSION_GRANTED
                        && hasStoragePermission()
            } else {
                StoragePermissionChecker.checkStoragePermission(this) == PackageManager.PERMISSION_GRANTED
            }
        } else {
            true
        }

    return hasPermission
}

/** The two checks with the context passed in, the form BaseActivity and MusicFragment call. */
@JvmName("hasStoragePermissionOf")
fun hasStoragePermission(context: Context): Boolean = context.hasStoragePermission()

@JvmName("hasMediaPermissionsOf")
fun hasMediaPermissions(context: Context): Boolean = context.hasMediaPermissions()

fun Context.canWriteSettings(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        Settings.System.canWrite(this)
    } else {
        true
    }
}

/**
 * Returns true only when a connection exists over cellular, Wi-Fi or Ethernet. No internet or
 * validation capability is checked, so a Wi-Fi link with no internet access still counts.
 */
fun Context.isNetworkAvailable(): Boolean {
    val isNetworkAvailable: Boolean
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // getNetworkCapabilities returns null when there is no active network, which gives false.
        // Any transport other than the three listed also gives false.
        isNetworkAvailable = when {
            networkCapabilities == null -> false

            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            -> true

            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true

            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            -> true

            else -> false
        }
    } else {
        // Older releases use the active NetworkInfo instead. Any exception is logged and read as
        // no network.
        isNetworkAvailable = try {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            activeNetworkInfo != null && activeNetworkInfo.isConnected
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    return isNetworkAvailable
}

/**
 * Opens the screen of clazz's class with the default transition; data goes under "key_bundle".
 */
fun Activity.startActivityWithAnim(clazz: BaseActivity<*>, data: Bundle? = null) {
    // Mask 28 keeps data and picks the default transition, as the Java callers pass it.
    ActivityNavigator.startActivityWithAnim(this, clazz, data, 28)
}

/** The same, with the activity passed first (the form the effect and photo handlers call). */
@JvmName("startActivityWithAnimFrom")
fun startActivityWithAnim(activity: Activity, clazz: BaseActivity<*>, data: Bundle? = null) {
    activity.startActivityWithAnim(clazz, data)
}

/**
 * Opens the app's page in the Play Store app, falling back to the web page.
 */
fun ContextWrapper.openPlayStore(packageName: String) {
    // First tries the store app's market URI. If nothing handles it, startActivity throws, and the
    // web URL is tried instead. If that also fails, the error is only logged.
    try {
        val intent = Intent(
            Intent.ACTION_VIEW,
            "market://details?id=$packageName".toUri()
        )
        // NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it in a task of its own.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY
                    or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                    or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        this.startActivity(intent)
    } catch (activity: Exception) {
        try {
            this.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun Context.shareAudioFile(pathFile: String) {
    val mp3File = File(pathFile)
    // The authority must match the FileProvider declared in the manifest. getUriForFile throws
    // IllegalArgumentException for a file outside that provider's configured paths.
    val authority = "com.dorvetor.videomaker.fileprovider"
    val mp3Uri = FileProvider.getUriForFile(
        this,
        authority,
        mp3File
    )

    // Shows a chooser to share the content URI as an audio/mp3 stream instead of exposing the raw
    // file path.
    ShareCompat.IntentBuilder(this)
        .addStream(mp3Uri)
        .setType("audio/mp3")
        .setChooserTitle("Share mp3...")
        .startChooser()
}


/**
 * Each call starts a new scope on Dispatchers.Main that no lifecycle cancels. The main thread
 * comes from that dispatcher, not from RunOnMainCoroutine. ToastTask must be a suspend () -> Unit,
 * or the cast throws.
 */
fun Context.showToastText(duration: Int, message: String) {
    CoroutineScope(MainDispatchers.Main).launch(block = RunOnMainCoroutine {
        (ToastTask(this, message, duration, null) as suspend () -> Unit)()
    })
}

/** The same, with the context passed second (the form ClickActionListener and EffectVideoActivity call). */
fun showToastText(duration: Int, context: Context, message: String) {
    context.showToastText(duration, message)
}

fun Context.showToastRes(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    // The string is looked up inside the main-thread coroutine, and showToastText then launches a
    // second coroutine to show it.
    CoroutineScope(MainDispatchers.Main).launch(block = RunOnMainCoroutine {
        val message = this@showToastRes.getString(resId)
        showToastText(duration, message)
    })
}

fun Context.showNetworkToast() {
    // Picks the message from the current network state: with a connection, the failure is reported
    // as a download error; without one, it is reported as a network problem.
    showToastRes(
        if (isNetworkAvailable()) {
            R.string.cannot_download_file
        } else {
            R.string.network_unavaible
        },
        Toast.LENGTH_SHORT
    )
}
