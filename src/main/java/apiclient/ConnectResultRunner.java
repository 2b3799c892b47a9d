/*
 * Applies a connection result to the client it belongs to. run looks up the ClientRecord for the
 * handler's key. A status of 0 marks the handler connected and connects the service. Any other
 * status, or a SecurityException while connecting, is passed to the record's handleFailure.
 */
package apiclient;

import android.util.Log;

import apicore.ApiDefinition;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectResultRunner implements Runnable {
    public final ConnectionHandler handler;
    public final ConnectionResult result;

    public ConnectResultRunner(ConnectionHandler handler, ConnectionResult connectionResult) {
        this.handler = handler;
        this.result = connectionResult;
    }

    @Override
    public final void run() {
        ConnectionHandler handler = this.handler;
        ClientRecord record = (ClientRecord) handler.manager.clientsByKey.get(handler.key);
        // The record has left clientsByKey, so the result is dropped.
        if (record == null) {
            return;
        }
        ConnectionResult connectionResult = this.result;
        if (connectionResult.d == 0) {
            handler.connected = true;
            ApiDefinition.Client client = handler.client;
            // Clients that need an account connect only once an account accessor is set, using the
            // handler's serviceParams; otherwise nothing is connected here.
            if (client.needsAccount()) {
                if (handler.connected) {
                    com.google.android.gms.common.internal.b_2 accessor = handler.accountAccessor;
                    if (accessor != null) {
                        client.connectService(accessor, handler.serviceParams);
                    }
                }
                return;
            }
            try {
                client.connectService(null, client.defaultParams());
                return;
            } catch (SecurityException e) {
                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                client.stop("Failed to get service from broker.");
                record.handleFailure(new ConnectionResult(10), null);
                return;
            }
        }
        record.handleFailure(connectionResult, null);
    }
}
