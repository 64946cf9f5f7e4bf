/*
 * Abstract base that passes its constructor arguments unchanged to RemoteServiceClient.
 */
package app.ads;

import android.content.Context;
import android.os.Looper;

import connection.RemoteServiceClient;

public abstract class BaseAdLoader extends RemoteServiceClient {
    public BaseAdLoader(int i, RemoteServiceClient.ConnectedCallback connectedCallback, RemoteServiceClient.FailureCallback failureCallback, Context context, Looper looper) {
        super(i, connectedCallback, failureCallback, context, looper);
    }
}
