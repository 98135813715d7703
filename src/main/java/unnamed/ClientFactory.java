/*
 * Builds the service API client, passing along the three option values from the caller's options
 * object.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientFactory extends ApiDefinition.ClientBuilder {
    @Override
    public final ApiDefinition.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object optionsObject, ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.ConnectionFailedListener connectionFailedListener) {
        ServiceApi.Options options = (ServiceApi.Options) optionsObject;
        // A null options object falls back to a fresh Options built with null, so the client is
        // always given option values.
        if (options == null) {
            options = new ServiceApi.Options(null);
        }
        return new ServiceApiClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener, options.primaryOption, options.secondaryOption, options.extraOption);
    }
}
