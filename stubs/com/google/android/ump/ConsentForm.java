// Stand-in for the Google User Messaging Platform SDK (com.google.android.ump:user-messaging-platform),
// not the real SDK. Written for this project so the app's code runs. No consent form is ever
// shown; only the dismissal listener is used.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        // formError is null when the form closed without an error
        void onConsentFormDismissed(FormError formError);
    }
}
