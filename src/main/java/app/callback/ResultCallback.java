/*
 * Callback with a single method that takes an rb.e_2 and an rb.d_2.
 */
package app.callback;

import rb.e_2;

public interface ResultCallback {
    void onResult(e_2 result, rb.d_2 info);
}
