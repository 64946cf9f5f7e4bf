/*
 * Handles a URL by launching a UrlRequestTask for the stored context and ad unit, with null as its
 * last argument, and returns SUCCESS at once without waiting for the task's outcome.
 */
package ads.debug;

import android.content.Context;

import adclient.HandlerResult;
import adclient.UrlHandler;
import adruntime.AppServices;

public final class DebugUrlHandler implements UrlHandler {

    public final Context context;

    public final String adUnit;

    public DebugUrlHandler(Context context, String adUnit) {
        this.context = context;
        this.adUnit = adUnit;
    }

    @Override
    public final HandlerResult handle(String url) {

        DebugConfig debugConfig = AdDebugManager.config;
        AdDebugManager debugManager = AppServices.instance.debugManager;
        new UrlRequestTask(this.context, this.adUnit, url, null).launch();
        return HandlerResult.SUCCESS;
    }
}
