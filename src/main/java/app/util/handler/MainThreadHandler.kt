/*
 * Builds a main-looper Handler whose messages are asynchronous, so they are not held back by
 * synchronization barriers. On Android P and later it calls Handler.createAsync through
 * reflection. On older versions it tries the hidden async constructor and falls back to a plain
 * Handler.
 */
package app.util.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandler {

    /**
     * Any failure while building the handler leaves mainHandler null instead of failing
     * initialization of the object.
     */
    private val mainHandler = runCatching {
        HandlerWrapper(createMainHandler(Looper.getMainLooper()))
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val m = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return m.invoke(null, looper) as Handler
        }
        return try {
            // Hidden (Looper, Callback, async) constructor; a plain Handler is used when it is missing.
            val c = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
            c.newInstance(looper, null, true) as Handler
        } catch (ignored: NoSuchMethodException) {
            Handler(looper)
        }
    }
}
