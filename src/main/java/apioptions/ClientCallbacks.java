/*
 * Extends the API client contract with disconnect and registration of a ResultListener.
 */
package apioptions;

import apicore.ApiDefinition;
import apiresult.ResultListener;

public interface ClientCallbacks extends ApiDefinition.Client {
    void disconnect();

    void register(ResultListener listener);
}
