/*
 * Implements MeasurementSdk by forwarding every call to one wrapped A0_2 instance. The
 * user-property count, the current time and the two property queries call A0_2 methods directly
 * and return their values. Setters and logEvent build a task object that holds the client and the
 * arguments, pass it to the client's f method and return nothing. The four String getters add a
 * new j0_2 receiver to that task and pass it through f. They then read the receiver back with h0
 * and convert the value to String with i0.
 */
package analytics;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.A0_2;
import com.google.android.gms.internal.measurement.E0_2;
import com.google.android.gms.internal.measurement.F0_2;
import com.google.android.gms.internal.measurement.K0_2;
import com.google.android.gms.internal.measurement.M0_2;
import com.google.android.gms.internal.measurement.N0_2;
import com.google.android.gms.internal.measurement.Q0_2;
import com.google.android.gms.internal.measurement.R0_2;
import com.google.android.gms.internal.measurement.T0_2;
import com.google.android.gms.internal.measurement.Z0_2;
import com.google.android.gms.internal.measurement.j0_2;

import java.util.List;
import java.util.Map;

import sdk.MeasurementSdk;

public final class MeasurementBridge implements MeasurementSdk {
    /**
     * The one client that all methods forward to; being final, it is fixed when the bridge is
     * constructed.
     */
    public final A0_2 measurement;

    public MeasurementBridge(A0_2 measurement) {
        this.measurement = measurement;
    }

    @Override
    public final int getMaxUserProperties(String name) {
        return this.measurement.a(name);
    }

    @Override
    public final long getCurrentTimeMillis() {
        return this.measurement.b();
    }

    @Override
    public final void setDefaultParameters(Bundle bundle) {
        A0_2 client = this.measurement;
        client.f(new F0_2(client, bundle));
    }

    @Override
    public final void clearConditionalUserProperty(String name) {
        A0_2 client = this.measurement;
        client.f(new M0_2(client, name));
    }

    @Override
    public final void setSessionTimeoutDuration(String param) {
        A0_2 client = this.measurement;
        client.f(new K0_2(client, param));
    }

    @Override
    public final void setUserProperty(String name, String param, Bundle bundle) {
        A0_2 client = this.measurement;
        // The trailing true goes to Z0_2 unchanged; this interface gives callers no way to pass
        // false.
        client.f(new Z0_2(client, name, param, bundle, true));
    }

    @Override
    public final List<Bundle> getConditionalUserProperties(@Nullable String name, @Nullable String filter) {
        return this.measurement.d(name, filter);
    }

    @Override
    public final Map<String, Object> getUserProperties(@Nullable String name, @Nullable String filter, boolean flag) {
        return this.measurement.e(name, filter, flag);
    }

    @Override
    @Nullable
    public final String getGmpAppId() {
        A0_2 client = this.measurement;
        // A new receiver on each call keeps the results of separate calls apart.
        j0_2 receiver = new j0_2();
        client.f(new N0_2(client, receiver));
        // h0 is given 500 here, and the i0 result is returned as a String that may be null.
        return j0_2.i0(receiver.h0(500L), String.class);
    }

    @Override
    @Nullable
    public final String getAppInstanceId() {
        A0_2 client = this.measurement;
        j0_2 receiver = new j0_2();
        client.f(new T0_2(client, receiver));
        return j0_2.i0(receiver.h0(500L), String.class);
    }

    @Override
    @Nullable
    public final String getCurrentScreenName() {
        A0_2 client = this.measurement;
        j0_2 receiver = new j0_2();
        client.f(new Q0_2(client, receiver));
        // Unlike the other three getters, this one passes 50 to h0 rather than 500.
        return j0_2.i0(receiver.h0(50L), String.class);
    }

    @Override
    @Nullable
    public final String getCurrentScreenClass() {
        A0_2 client = this.measurement;
        j0_2 receiver = new j0_2();
        client.f(new R0_2(client, receiver));
        return j0_2.i0(receiver.h0(500L), String.class);
    }

    @Override
    public final void logEvent(String name, @Nullable String param, @Nullable Bundle bundle) {
        A0_2 client = this.measurement;
        client.f(new E0_2(client, name, param, bundle));
    }
}
