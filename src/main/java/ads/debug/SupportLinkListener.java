/*
 * Opens a fixed support page through AdDebugManager.launchUri with the stored context, whichever
 * dialog button index is clicked.
 */
package ads.debug;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import adruntime.AppServices;

public final class SupportLinkListener implements DialogInterface.OnClickListener {
    public final Context context;

    public SupportLinkListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AdDebugManager debugManager = AppServices.instance.debugManager;
        AdDebugManager.launchUri(this.context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
    }
}
