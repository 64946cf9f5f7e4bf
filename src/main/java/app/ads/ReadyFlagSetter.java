/*
 * Runnable whose run sets the static MyApplication.capReached flag to true.
 */
package app.ads;

import com.zenrilio.securityphone.AppOpenAd.MyApplication;

public final class ReadyFlagSetter implements Runnable {
    @Override
    public final void run() {
        MyApplication.capReached = true;
    }
}
