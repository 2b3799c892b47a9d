/*
 * Provides a shared base for screens that build their UI from a view binding, run a fixed sequence
 * of setup hooks and require media and storage permissions. onCreate creates the binding, makes
 * its root the content view, then calls the hooks in order, so subclasses override the hooks
 * rather than onCreate. onResume sends the user to the permission screen whenever a permission is
 * missing, except on the splash and permission screens. It also copies frame archives from assets
 * into app storage and unpacks them off the main thread, and sizes and loads a banner ad unless
 * the configuration reports a purchase.
 */
package app.videoedit

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.DisplayMetrics
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.activity.PermissionActivity
import com.dorvetor.videomaker.activity.SplashActivity
import com.dorvetor.videomaker.app.MyApp
import ads.BannerAdListener
import app.config.AppConfig
import app.extensions.gone
import app.extensions.hasMediaPermissions
import app.extensions.hasStoragePermission
import app.extensions.startActivityWithAnim
import app.media.MediaFiles
import app.media.MediaScanLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipFile

abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {

    /**
     * loadBannerAd and attachViewToLayout both read this, so it must be assigned before either is
     * called, or the access throws UninitializedPropertyAccessException.
     */
    lateinit var configApp: AppConfig

    /**
     * Assigned once in onCreate from createBinding; reading it before that throws.
     */
    lateinit var binding: B

    /** The binding, or null before it is created and once the screen is destroyed. */
    val _binding: B?
        get() = if (this::binding.isInitialized && !isDestroyed) binding else null

    /**
     * Called once per onCreate, before setContentView; the root of the returned binding becomes
     * the content view.
     */
    abstract fun createBinding(): B

    /**
     * Runs after binding is assigned but before the content view is set and before any init hook.
     */
    open fun onBindingCreated() = Unit

    /**
     * The first setup hook; the hooks run in the order initViews, initView, initListeners,
     * initFeatures, observer.
     */
    open fun initViews() = Unit
    /** The views' setup under its other first-commit name, for the screens written against it; it runs right after initViews. */
    open fun initView() = Unit
    /**
     * Runs after both view hooks, so listeners can refer to views already configured.
     */
    open fun initListeners() = Unit
    open fun initFeatures() = Unit
    /** The collectors' setup under its other first-commit name, for the screens written against it; it runs right after initFeatures. */
    open fun observer() = Unit

    open fun onReady() = Unit
    /**
     * Read once at the end of onCreate; a screen that overrides this with false gets no
     * BackPressCallback registered.
     */
    open val isBackCallbackEnabled: Boolean = true

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces light mode for the whole app each time any screen is created.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        binding = createBinding()
        onBindingCreated()

        setContentView(binding!!.root)

        // Below API 23 the status bar is set to black; setStatusBarColor2 is the way to choose
        // another colour.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            window.statusBarColor = Color.BLACK
        }

        initViews()
        initView()
        initListeners()
        initFeatures()
        observer()

        if (isBackCallbackEnabled) {
            onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Final, so every screen routes the toolbar Up arrow through the back dispatcher, taking the
     * same path as a system back press, including BackPressCallback when it is registered.
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The empty branch exempts the splash and permission screens, so the permission screen
        // never redirects to itself.
        if (this is SplashActivity || this is PermissionActivity) {
        } else if (!hasMediaPermissions(this) || !hasStoragePermission(this)) {
            // Finishing keeps the current screen out of the back stack once the permission screen
            // opens.
            startActivityWithAnim(this, PermissionActivity())
            finish()
        }
    }

    fun copyAssetsIfNeeded() {
        // Runs in the lifecycle scope on the IO dispatcher, so the copying and unzipping below
        // stay off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val context: Context = MyApp.context!!.applicationContext
            val dirFrame = File("${MyApp.AppContextHolder.getAppContext().getExternalFilesDir(null)}/Frame")
            if (!dirFrame.exists()) dirFrame.mkdirs()
            // Files end up as <external files>/Frame/Offline/<name>/<name>.zip before unpacking.
            val path = dirFrame.absolutePath + File.separator + "Offline"
            val fileOut =
                File(path)
            if (!fileOut.exists()) fileOut.mkdirs()
            val assets = context.assets
            var filesToCopy: Array<String>?
            var fileCount = 0
            try {
                // If listing fails, filesToCopy stays null, nothing is copied and fileCount stays
                // 0, so unpacking is skipped too.
                filesToCopy = assets.list("frame")
            } catch (e: IOException) {
                Log.e("tag", "Failed to get asset file list. " + e.localizedMessage)
                filesToCopy = null
            }
            if (filesToCopy != null) {
                for (zipPart in filesToCopy) {
                    // Counts every entry under frame, not just zip files; this count bounds the
                    // unpack loop below. For example, entries 1.zip, 2.zip and 3.zip give folders
                    // 1 to 3.
                    fileCount = filesToCopy.size
                    if (zipPart.endsWith(".zip")) {
                        Log.e("ttt", "copy frame: $zipPart")
                        var input: InputStream? = null
                        var output: FileOutputStream? = null
                        try {
                            input = assets.open("frame/$zipPart")
                            // Strips ".zip" from the name to form the folder, so "2.zip" goes into
                            // folder "2".
                            val finalZipPart = zipPart.replace(".zip", "")
                            val f2 = File(path + File.separator + finalZipPart)
                            f2.mkdirs()
                            val listFile = f2.listFiles()
                            // Only copy the archive when its target folder is still empty
                            if (listFile == null || listFile.isEmpty()) {
                                val fout = File(path + File.separator + finalZipPart, zipPart)
                                if (fout.length() == 0L) {
                                    fout.delete()
                                }
                                if (!fout.exists()) {
                                    output = FileOutputStream(fout)
                                    // Copies in 1024-byte chunks until read returns -1 at end of
                                    // stream.
                                    val buffer = ByteArray(1024)
                                    var read: Int
                                    while (input.read(buffer).also { read = it } != -1) {
                                        output.write(buffer, 0, read)
                                    }
                                    Log.e("ttt", "copy Frame out: ${fout.absolutePath}")
                                }
                            }
                        } catch (e: IOException) {
                            Log.e("tag", "Failed to copy Frame file: $zipPart ; ${e.localizedMessage}")
                        } finally {
                            // Both streams are closed in finally, whether the copy succeeded or
                            // threw.
                            MediaFiles.closeInputStream(input)
                            MediaFiles.closeOutputStream(output)
                        }
                    }
                }
            }
            if (0 != fileCount) {
                // Unpack each numbered archive into its folder, then remove the archive
                for (j in 1..fileCount) {
                    // Only archives named <j>.zip inside folder <j> are found here, so unpacking
                    // relies on the assets being numbered 1.zip upward.
                    val folder = "$path/$j"
                    File(folder).mkdirs()
                    val fileZip = "$folder${File.separator}$j.zip"
                    val file = File(fileZip)
                    // A missing or empty archive is skipped, so a folder already unpacked on an
                    // earlier call is left alone.
                    if (file.exists() && file.length() > 0L) {
                        val zf = ZipFile(fileZip)
                        // Entries are written by name directly into the folder; use closes the zip
                        // file even if a write throws.
                        zf.use { zip ->
                            zip.entries().asSequence().forEach { entry ->
                                zip.getInputStream(entry).use { input ->
                                    FileOutputStream(File("$folder${File.separator}${entry.name}")).use { output ->
                                        input.copyTo(output)
                                    }
                                }
                            }
                        }
                        // Deleting the archive leaves only the extracted files, so the folder is
                        // non-empty on the next call and the copy step skips it.
                        file.delete()
                    }
                }
            }
            // Requests a media scan of the external storage root, with results passed to
            // MediaScanLogger.
            MediaScannerConnection.scanFile(
                context, arrayOf(Environment.getExternalStorageDirectory().toString()),
                null, MediaScanLogger()
            )
            // The default music is copied after the frames, in the same background coroutine.
            MediaFiles.copyAssetsDefaultMusic()
        }
    }

    /**
     * Clears the translucent flag and enables system bar backgrounds, which the statusBarColor
     * assignment needs to take effect; the colour is resolved from the application context.
     */
    fun setStatusBarColor2(@ColorRes colorResId: Int) {
        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(MyApp.AppContextHolder.getAppContext(), colorResId)
    }

    /** loadBannerAd under its other first-commit names (the music screen, the image editor). */
    fun loadBannerAds(adView: FrameLayout?) = loadBannerAd(adView)

    fun setBannerAdContainer(adView: FrameLayout?) = loadBannerAd(adView)

    /**
     * A purchase hides the container and stops here; otherwise an AdView is sized for the screen,
     * loaded, and given a listener that uses the callback and inflater, both holding the
     * container.
     */
    fun loadBannerAd(ad_view: FrameLayout?) {
        if (configApp.isPurchased()) {
            ad_view?.gone()
            return
        }

        val callback = BannerAdCallback(ad_view, this)
        val inflater = BannerAdInflater(ad_view, this)

        val adView = AdView(this)
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val widthPixels = outMetrics.widthPixels.toFloat()
        val density = outMetrics.density
        // Screen width in dp, for example 1080 px at density 3.0 gives 360.
        val adWidth = (widthPixels / density).toInt()

        // Adaptive banner height derived from the screen height in dp
        val appResources: Resources? = (applicationContext ?: this).resources
        val displayMetrics = appResources?.displayMetrics
        // Screen height in dp, or -1 when resources are unavailable, which makes the ad size
        // INVALID.
        val screenHeight = if (appResources != null && displayMetrics != null && appResources.configuration != null) {
            Math.round(displayMetrics.heightPixels / displayMetrics.density)
        } else {
            -1
        }
        val adSize: AdSize
        if (screenHeight == -1) {
            adSize = AdSize.INVALID
        } else {
            // The height is capped at 15% of the screen height and at most 90, then floored at 50.
            // For example, a width of 360 gives round(360/320*50) = 56; on a 640 dp screen the cap
            // is min(90, 96) = 90, so the height is 56.
            val maxHeight = Math.min(90, Math.round(screenHeight * 0.15f))
            val height = if (adWidth > 655) {
                Math.round(adWidth / 728.0f * 90.0f)
            } else if (adWidth > 632) {
                81
            } else if (adWidth > 526) {
                Math.round(adWidth / 468.0f * 60.0f)
            } else if (adWidth > 432) {
                68
            } else {
                Math.round(adWidth / 320.0f * 50.0f)
            }
            adSize = AdSize(adWidth, Math.max(Math.min(height, maxHeight), 50))
        }
        adView.setAdSize(adSize)

        // The ad unit ID comes from the ads_banner string resource.
        adView.setAdUnitId(getString(R.string.ads_banner))

        val adBuilder = AdRequest.Builder()
        val adRequest = adBuilder.build()
        adView.loadAd(adRequest)

        adView.setAdListener(BannerAdListener(callback, adView, inflater))
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard whenever the screen stops.
        hideKeyboard()
    }

    fun hideKeyboard() {
        // Only the focused view's window token can dismiss the keyboard; with nothing focused,
        // nothing happens.
        val view = currentFocus
        if (view != null) {
            val imm = view.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    companion object {
        @JvmStatic
        fun attachViewToLayout(view: View, layout: FrameLayout, activity: BaseActivity<*>) {
            if (activity.configApp.isPurchased()) {
                layout.gone()
                return
            }

            layout.removeAllViews()
            layout.setBackgroundColor(Color.GRAY)
            val context = layout.context
            // Converts 1 dp to pixels with rounding, for example density 2.75 gives 3.25, which
            // becomes 3 px.
            val padding = (1.0f * context.resources.displayMetrics.density + 0.5f).toInt()
            layout.setPadding(padding, padding, padding, padding)
            layout.addView(view)
            layout.visibility = View.VISIBLE
        }
    }
}
