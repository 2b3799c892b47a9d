// Stand-in for the Google User Messaging Platform SDK (com.google.android.ump:user-messaging-platform),
// not the real SDK. Written for this project so the app's code runs. The stand-in never fails, so
// no FormError is ever made.
package com.google.android.ump;

public class FormError {

    private FormError() {
    }
}
