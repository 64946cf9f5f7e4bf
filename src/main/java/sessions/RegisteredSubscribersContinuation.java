/*
 * Continuation for the suspend method getRegisteredSubscribers of FirebaseSessionsDependencies.
 * The L$ fields keep that method's locals across a suspension, and label marks where to resume.
 * invokeSuspend stores the delivered result and re-enters the method with this object.
 */
package sessions;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.google.firebase.sessions.api.FirebaseSessionsDependencies", f = "FirebaseSessionsDependencies.kt", l = 124, m = "getRegisteredSubscribers$com_google_firebase_firebase_sessions")
public final class RegisteredSubscribersContinuation extends ContinuationImpl {
    public Map L$0;
    public Iterator L$1;
    public Subscriber.Name L$2;
    public n6.a_2 L$3;
    public Map L$4;
    public Object L$5;
    public Object result;
    /**
     * Written by getRegisteredSubscribers to record the step to resume at; invokeSuspend only sets
     * its sign bit.
     */
    public int label;
    public final FirebaseSessionsDependencies this$0;

    public RegisteredSubscribersContinuation(FirebaseSessionsDependencies dependencies, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = dependencies;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call so the suspend function reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getRegisteredSubscribers(this);
    }
}
