/*
 * Shows a short toast, built from the billing source's context, asking the user to update the Play
 * Store app.
 */
package app.billing.jobs

import android.widget.Toast.LENGTH_SHORT
import android.widget.Toast.makeText

import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.billing.BillingDataSourceV5

class UpdatePlayStoreToastCoroutine(
    private val billingSource: BillingDataSourceV5
) {

    /**
     * Not a suspend function; the toast must be shown from the main thread.
     */
    fun invokeSuspend() {
        makeText(
            billingSource.context,
            R.string.text_please_update_playstore_app,
            LENGTH_SHORT
        ).show()
    }
}
