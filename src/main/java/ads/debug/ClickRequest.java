/*
 * Holds a jc request together with the Context and Uri it belongs to, in three final fields set
 * once by the constructor.
 */
package ads.debug;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.internal.ads.jc;

public final class ClickRequest {

    public final jc request;

    public final Context context;

    public final Uri uri;

    public ClickRequest(jc request, Context context, Uri uri) {
        this.request = request;
        this.context = context;
        this.uri = uri;
    }
}
