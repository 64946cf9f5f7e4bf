/*
 * Runs one of two jobs picked by kind. Kind 0 treats the payload as a DebugDialog and asks the
 * app's settingsLauncher to open settings with the dialog's context. Any other kind treats the
 * payload as a MessengerClient and pumps its pending queue: under the client's lock it takes one
 * message, records it as in flight and schedules its timeout, then builds an Android Message and
 * sends it outside the lock.
 */
package ads.debug;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import adruntime.AppServices;
import adruntime.TimeoutTask;

import messaging.IpcClientHost;
import messaging.IpcMessage;
import messaging.MessengerClient;
import messaging.MessengerPair;
import messaging.ServiceMessenger;

import java.util.concurrent.TimeUnit;

public final class IpcRunnable implements Runnable {

    /**
     * Only 0 selects the settings job; every other value selects the message pump.
     */
    public final int kind;

    public final Object payload;

    public IpcRunnable(int kind, final Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                final DebugDialog dialog = (DebugDialog) payload;
                dialog.getClass();
                AppServices application = AppServices.instance;
                application.settingsLauncher.a(dialog.context);
                return;
            default:
                // Sends queued messages one by one until the queue is drained or the client leaves the connected state.
                while (true) {
                    MessengerClient messenger = (MessengerClient) payload;
                    final IpcMessage first;
                    synchronized (messenger) {
                        // Only state 2 allows sending; any other state ends the pump at once,
                        // leaving queued messages in place.
                        if (messenger.state != 2) {
                            return;
                        }
                        if (messenger.pending.isEmpty()) {
                            messenger.onQueueEmpty();
                            return;
                        }
                        // The message is moved to inFlight under its requestId and a 30-second
                        // TimeoutTask is scheduled before sending, so a reply or timeout can find
                        // it even if send fails or is slow.
                        first = (IpcMessage) messenger.pending.poll();
                        messenger.inFlight.put(first.requestId, first);
                        messenger.host.executor.schedule(new TimeoutTask(messenger, 1, first), 30, TimeUnit.SECONDS);
                    }

                    if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
                        "Sending ".concat(String.valueOf(first));
                    }

                    final IpcClientHost host = messenger.host;
                    final Messenger replyMessenger = messenger.replyMessenger;
                    final int what = first.what;
                    final Context context = host.context;

                    // arg1 carries the requestId and replyTo the client's reply messenger, so a
                    // response can be matched back to the inFlight entry; the bundle adds the
                    // one-way flag, this app's package name and the message data.
                    final Message msg = Message.obtain();
                    msg.what = what;
                    msg.arg1 = first.requestId;
                    msg.replyTo = replyMessenger;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("oneWay", first.isOneWay());
                    bundle.putString("pkg", context.getPackageName());
                    bundle.putBundle("data", first.data);

                    msg.setData(bundle);

                    try {
                        MessengerPair messengerPair = messenger.connection;
                        Messenger other;
                        // The direct messenger is preferred; the service messenger is used only
                        // when it is null, and with both null an IllegalStateException escapes
                        // this loop since only RemoteException is caught.
                        Messenger direct = messengerPair.messenger;
                        if (direct != null) {
                            direct.send(msg);
                        } else {
                            ServiceMessenger serviceMessenger = messengerPair.serviceMessenger;
                            if (serviceMessenger == null) {
                                throw new IllegalStateException("Both messengers are null");
                            }
                            other = serviceMessenger.messenger;
                            other.send(msg);
                        }
                    } catch (RemoteException removex) {
                        // A RemoteException is reported through fail with code 2 and the loop goes
                        // on, rechecking the client's state at its top before sending again.
                        messenger.fail(2, removex.getMessage());
                    }
                }
        }
    }
}
