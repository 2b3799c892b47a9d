/*
 * Keeps the application instance in a final field for use as a Context.
 */
package app.context;

import android.content.Context;

import app.di.BaseApplication;

public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(BaseApplication baseApplication) {
        this.context = baseApplication;
    }
}
