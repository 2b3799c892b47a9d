/*
 * Client builder for StubOptions. buildClient casts the options to StubOptions, so any other
 * options type throws ClassCastException. It then ends with throw null, which raises
 * NullPointerException and returns no client.
 */
package apioptions;

import android.content.Context;
import android.os.Looper;

import apicore.ApiDefinition;
import apicore.Connection;
import apiutil.ClientConfig;

public final class ClientFactory extends ApiDefinition.ClientBuilder {
    @Override
    public final ApiDefinition.Client buildClient(Context context, Looper looper, ClientConfig settings, ApiDefinition.Options o, Connection.ConnectedListener connectionCallbacks, Connection.FailedListener connectionFailedListener) {
        StubOptions gsoOptions = (StubOptions) o;
        throw null;
    }
}
