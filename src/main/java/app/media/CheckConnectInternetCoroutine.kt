/*
 * Checks for working internet and reports the result through action, normally on the main thread.
 * If the device reports a network, an IO coroutine requests an HTTPS endpoint and passes the
 * outcome to CombinedFlagCallback. That callback shares the finished and running flags with the
 * fallback at the end. The function then always waits 3000 ms. If finished is still unset, it
 * clears running and reports false.
 */
package app.media

import android.content.Context
import app.extensions.isNetworkAvailable
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

suspend fun checkConnectInternet(context: Context, action: (Boolean) -> Unit) {
    val finished = Ref.BooleanRef()
    val running = Ref.BooleanRef()
    running.element = true
    withTimeout(2000) {
        val callback = CombinedFlagCallback(finished, running, action as (Any?) -> Any?)
        if (context.isNetworkAvailable()) {
            val checkInternetConnection: suspend () -> Unit = {
                withTimeout(1000) {
                    var connection: HttpsURLConnection? = null
                    try {
                        val website = URL("https://clients3.google.com/generate_204")
                        connection = website.openConnection() as HttpsURLConnection
                        connection.apply {
                            setRequestProperty("User-Agent", "Android")
                            setRequestProperty("Connection", "close")
                            connectTimeout = 1000
                            connect()
                        }
                        val status =
                            connection.responseCode == 204 && connection.contentLength == 0
                        withContext(Dispatchers.Main) { callback(status) }
                    } catch (e: Exception) {
                        // Any failure while opening or reading the connection is reported as
                        // false.
                        callback(false)
                    } finally {
                        // Runs on both success and failure so the connection is always released.
                        connection?.disconnect()
                    }
                }
            }
            // Launched in its own scope, so the outer withTimeout block only starts the request
            // and returns without waiting for it.
            CoroutineScope(Dispatchers.IO).launch { checkInternetConnection() }
        } else callback(false)
    }

    delay(3000)
    // No result arrived in time: stop waiting and report no connection
    if (!finished.element) {
        withContext(Dispatchers.Main) {
            // Cleared on the main thread before action runs, the same thread the success path uses
            // for its callback.
            running.element = false
            action(false)
        }
    }
}
