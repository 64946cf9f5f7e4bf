/*
 * Keeps two untyped fields, source and state, whose contents are set by whichever constructor was
 * used, and implements several callback interfaces that each cast those fields to the types they
 * expect. One path writes a buffered offline ping into SQLite and then asks for offline pings to
 * be scheduled. Others lazily build a cache directory path, forward success or failure results
 * after posting a task, or show an ad through one of two calls chosen by a flag. Calling a method
 * on an instance built by the wrong constructor fails with a ClassCastException.
 */
package app.ads;

import ads.debug.AdDebugManager;
import ads.debug.DebugLog;
import ads.debug.OfflinePingScheduler;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import client.ClientSettings;

import com.google.android.gms.internal.ads.CO;
import com.google.android.gms.internal.ads.Eq;
import com.google.android.gms.internal.ads.Er;
import com.google.android.gms.internal.ads.GG;
import com.google.android.gms.internal.ads.Iz;
import com.google.android.gms.internal.ads.Nb;
import com.google.android.gms.internal.ads.O5_2;
import com.google.android.gms.internal.ads.Rk;
import com.google.android.gms.internal.ads.T10;
import com.google.android.gms.internal.ads.dd;
import com.google.android.gms.internal.ads.hC;
import com.google.android.gms.internal.ads.hd;
import com.google.android.gms.internal.ads.id;
import com.google.android.gms.internal.ads.iz;
import com.google.android.gms.internal.ads.jd;
import com.google.android.gms.internal.ads.jz;
import com.google.android.gms.internal.ads.kH;
import com.google.android.gms.internal.ads.uq;
import com.google.android.gms.internal.ads.wA;
import com.google.android.gms.internal.ads.wt;
import com.google.android.gms.internal.ads.xG;
import com.google.android.gms.internal.ads.xt;
import com.google.android.gms.internal.measurement.K_2;

import java.io.File;
import java.util.ArrayList;

import logging.AdLog;
import wrappers.WrappedObject;

public final class AdDataStore implements O5_2, CO, kH, xt, K_2 {
    /**
     * Holds a Context, a list of jd image wrappers, or whatever object the caller passed,
     * depending on the constructor.
     */
    public final Object source;
    /**
     * Not final: b_8 fills it lazily, and the other constructors set it to their second object or
     * to the dd source.
     */
    public Object state;

    /**
     * state starts null, so the first b_8 call builds the cache File.
     */
    public AdDataStore(Context context) {
        this.source = context;
        this.state = null;
    }

    /**
     * Needs source to be a jz and state an iz. It inserts one row per call, then tries to schedule
     * uploads, and returns null on every path.
     */
    @Override
    public Object a_6(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        iz pingStore = (iz) this.state;
        // Throws a NullPointerException when state is null, before any row is written.
        pingStore.getClass();
        ContentValues contentValues = new ContentValues();
        jz ping = (jz) this.source;
        contentValues.put("timestamp", Long.valueOf(ping.a));
        contentValues.put("gws_query_id", ping.b);
        contentValues.put("url", ping.c);
        // Stored one lower than the field, so a d of 1 is saved as 0.
        contentValues.put("event_state", Integer.valueOf(ping.d - 1));
        database.insert("offline_buffered_pings", null, contentValues);
        AdDebugManager adDebugManager = AdServices.instance.debugManager;
        Context context = pingStore.a;
        // When no scheduler is available, the row stays in the table and nothing is scheduled.
        OfflinePingScheduler scheduler = AdDebugManager.getPingScheduler(context);
        if (scheduler != null) {
            try {
                // keeps the RemoteException catch valid for the call below
                if (false) {
                    throw (RemoteException) null;
                }
                scheduler.scheduleOfflinePings(new WrappedObject<>(context));
                return null;
            } catch (RemoteException unused) {
                DebugLog.logRemoteFailure();
                return null;
            }
        }
        return null;
    }

    /**
     * Builds the "volley" path under the app cache directory once and reuses it afterwards. Only
     * the File object is created here; nothing makes the directory on disk.
     */
    @Override
    public File b_8() {
        if (((File) this.state) == null) {
            this.state = new File(((Context) this.source).getCacheDir(), "volley");
        }
        return (File) this.state;
    }

    /**
     * The task is submitted to the Rk.f executor before the result is passed on, but it runs
     * asynchronously, so it may finish after the forwarding.
     */
    @Override
    public void c(Object obj) {
        uq result = (uq) obj;
        Eq eq = (Eq) this.source;
        Rk.f.execute(new com.google.android.gms.internal.ads.t_2(4, eq));
        ((hC) this.state).c(result);
    }

    /**
     * Calls a() on state, stores the value under the source string in the returned object, and
     * returns that object rather than state.
     */
    @Override
    public T10 d(com.google.android.gms.internal.measurement.q_2 value) {
        Object obj = this.state;
        T10 a = ((T10) obj).a();
        a.e((String) this.source, value);
        return a;
    }

    /**
     * z goes to the GG first. If the adSettings.c.c value is below the Nb.J0 flag, for example 5
     * against 10, K() is called without a context; otherwise n1 gets the wrapped context. Any
     * throwable from those calls is logged and rethrown as wt carrying the original cause.
     */
    @Override
    public void f(boolean z, Context context, Er er) throws wt {
        Iz adapter = (Iz) this.source;
        wA adSettings = (wA) this.state;
        // Fails fast with a NullPointerException when state is null.
        adSettings.getClass();
        try {
            ((GG) adapter.b).b(z);
            if (adSettings.c.c < ((Integer) ClientSettings.instance.flags.readFlag(Nb.J0)).intValue()) {
                GG gg = (GG) adapter.b;
                try {
                    gg.a.K();
                } catch (Throwable e) {
                    throw new xG(e);
                }
            } else {
                GG gg = (GG) adapter.b;
                try {
                    gg.a.n1(new WrappedObject<>(context));
                } catch (Throwable e) {
                    throw new xG(e);
                }
            }
        } catch (xG e) {
            AdLog.error("Cannot show interstitial.");
            throw new wt(e.getCause());
        }
    }

    @Override
    public void g(Throwable throwable) {
        Eq eq = (Eq) this.source;
        Rk.f.execute(new com.google.android.gms.internal.ads.t_2(4, eq));
        ((hC) this.state).g(throwable);
    }

    /**
     * The two remote calls sit in separate try blocks, so a RemoteException from d() is logged and
     * the images are still collected.
     */
    public AdDataStore(dd adSource) {
        this.source = new ArrayList();
        this.state = adSource;
        try {
            // keeps the RemoteException catch valid for the call below
            if (false) {
                throw (RemoteException) null;
            }
            adSource.d();
        } catch (RemoteException e) {
            AdLog.logRemoteException();
        }
        try {
            // keeps the RemoteException catch valid for the call below
            if (false) {
                throw (RemoteException) null;
            }
            // Entries that are not IBinders are skipped.
            for (Object obj : adSource.e()) {
                id image = null;
                if (obj instanceof IBinder) {
                    IBinder binder = (IBinder) obj;
                    if (binder != null) {
                        // A local object of type id is used directly; any other binder is wrapped
                        // in an hd proxy.
                        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
                        if (localInterface instanceof id) {
                            image = (id) localInterface;
                        } else {
                            image = new hd(binder);
                        }
                    }
                }
                if (image != null) {
                    ((ArrayList) this.source).add(new jd(image));
                }
            }
        } catch (RemoteException e2) {
            AdLog.logRemoteException();
        }
    }

    /**
     * The first argument becomes source and the second becomes state.
     */
    public AdDataStore(Object obj, Object obj2) {
        this.source = obj;
        this.state = obj2;
    }

    /**
     * The argument order is reversed here: the first argument becomes state and the second becomes
     * source.
     */
    public AdDataStore(Object obj, Object obj2, boolean z) {
        this.state = obj;
        this.source = obj2;
    }
}
