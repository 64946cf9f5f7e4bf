/*
 * Static helpers for arrays, Kotlin flows, coroutine continuations, text input and atomic fields,
 * exposed to Java through @JvmStatic on the companion. The array helpers compare nested arrays
 * deeply and copy or fill index ranges; each range is taken as start inclusive, end exclusive.
 * awaitResult and firstElement collect a flow through a collector that shares a Ref with them.
 * After collection, each reads the Ref to decide whether to return, swallow or rethrow an error.
 * The class itself implements ComponentFactory by handing the container to
 * AnalyticsConnectorRegistrar; apart from the uiModeManager field, the helpers keep no state
 * between calls.
 */
package e6

import C2.Symbol
import android.app.UiModeManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import com.bumptech.glide.manager.m_2
import com.google.android.gms.internal.play_billing.I0_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import flow.CatchingCollector
import flow.FirstElementCollector
import flow.Flow
import flow.FlowCollector
import flow.SafeFlow
import flow.StrictFlow
import i6.AbortFlowException
import i6.NULL
import j6.DispatchedContinuation
import m.WithHint
import x4.ComponentContainer
import x4.ComponentFactory
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

class ArrayUtils : m_2, ComponentFactory<Any> {
    companion object {
        var uiModeManager: UiModeManager? = null

        @JvmStatic
        fun asList(array: Array<out Any?>): List<Any?> {
            // The list is backed by the array rather than copied, so later writes to the array
            // show through the list.
            return array.asList()
        }

        @JvmStatic
        suspend fun <T> awaitResult(flow: Flow<T>, collector: FlowCollector<T>): Throwable? {
            val fromDownstream = Ref.ObjectRef<Throwable?>()
            try {
                flow.collect(CatchingCollector(collector, fromDownstream))
            } catch (e: Throwable) {
                val downstream = fromDownstream.element
                // The error is rethrown unchanged when it is the exception held in fromDownstream,
                // or when it is the current job's own cancellation exception.
                if (downstream == null || downstream != e) {
                    val currentJob = coroutineContext[Job]
                    if (currentJob == null || !currentJob.isCancelled || currentJob.getCancellationException() != e) {
                        if (downstream == null) {
                            return e
                        }
                        // When two different errors meet, one is attached to the other as
                        // suppressed. A cancellation yields to the held exception, and otherwise
                        // the caught error is thrown with the held one attached.
                        if (e is CancellationException) {
                            downstream.addSuppressed(e)
                            throw downstream
                        }
                        e.addSuppressed(downstream)
                        throw e
                    }
                }
                throw e
            }
            return null
        }

        @JvmStatic
        @OptIn(ExperimentalUnsignedTypes::class)
        fun deepEquals(source: Array<out Any?>, destination: Array<out Any?>): Boolean {
            // Compares element by element and recurses into nested object arrays. Primitive and
            // unsigned arrays are compared by content, so arrayOf(intArrayOf(1, 2)) equals another
            // arrayOf(intArrayOf(1, 2)). Arrays of different kinds fall through to equals.
            if (source === destination) return true
            if (source.size != destination.size) return false
            for (i in source.indices) {
                val element = source[i]
                val other = destination[i]
                if (element === other) continue
                if (element == null || other == null) return false
                if (element is Array<*> && other is Array<*>) {
                    if (!deepEquals(element, other)) return false
                } else if (element is ByteArray && other is ByteArray) {
                    if (!element.contentEquals(other)) return false
                } else if (element is ShortArray && other is ShortArray) {
                    if (!element.contentEquals(other)) return false
                } else if (element is IntArray && other is IntArray) {
                    if (!element.contentEquals(other)) return false
                } else if (element is LongArray && other is LongArray) {
                    if (!element.contentEquals(other)) return false
                } else if (element is FloatArray && other is FloatArray) {
                    if (!element.contentEquals(other)) return false
                } else if (element is DoubleArray && other is DoubleArray) {
                    if (!element.contentEquals(other)) return false
                } else if (element is CharArray && other is CharArray) {
                    if (!element.contentEquals(other)) return false
                } else if (element is BooleanArray && other is BooleanArray) {
                    if (!element.contentEquals(other)) return false
                } else if (element is UByteArray && other is UByteArray) {
                    if (!element.contentEquals(other)) return false
                } else if (element is UShortArray && other is UShortArray) {
                    if (!element.contentEquals(other)) return false
                } else if (element is UIntArray && other is UIntArray) {
                    if (!element.contentEquals(other)) return false
                } else if (element is ULongArray && other is ULongArray) {
                    if (!element.contentEquals(other)) return false
                } else if (!element.equals(other)) return false
            }
            return true
        }

        @JvmStatic
        fun copyInts(destinationOffset: Int, startIndex: Int, endIndex: Int, source: IntArray, destination: IntArray) {
            // The count copied is endIndex minus startIndex, so start 2 and end 5 copy three
            // elements. System.arraycopy throws if either range falls outside its array.
            System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
        }

        @JvmStatic
        fun copyObjects(destinationOffset: Int, startIndex: Int, endIndex: Int, source: Array<out Any?>, destination: Array<Any?>) {
            System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
        }

        // Bit 4 of the mask selects the default start, bit 8 the default end
        @JvmStatic
        fun copyObjectsRange(startIndex: Int, endIndex: Int, mask: Int, source: Array<out Any?>, destination: Array<Any?>) {
            // With mask 12, both defaults apply and the whole source is copied to the start of
            // destination.
            copyObjects(
                0,
                if ((mask and 4) != 0) 0 else startIndex,
                if ((mask and 8) != 0) source.size else endIndex,
                source,
                destination
            )
        }

        @JvmStatic
        fun copyOfRangeChecked(array: Array<out Any?>, fromIndex: Int, toIndex: Int): Array<out Any?> {
            val size = array.size
            // Arrays.copyOfRange would pad with nulls past the end, so this check turns an
            // oversized toIndex into an error instead.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
            return Arrays.copyOfRange(array, fromIndex, toIndex)
        }

        @JvmStatic
        fun <T> toSafeFlow(flow: Flow<T>): Flow<T> {
            // A flow that is already strict or safe is returned as is, so repeated calls do not
            // stack SafeFlow wrappers.
            if (flow is StrictFlow<*> || flow is SafeFlow<*>) {
                return flow
            }
            return SafeFlow(flow)
        }

        @JvmStatic
        fun fillWith(array: Array<Any?>, value: Symbol, fromIndex: Int, toIndex: Int) {
            // Fills indices fromIndex up to, but not including, toIndex.
            Arrays.fill(array, fromIndex, toIndex, value)
        }

        @JvmStatic
        suspend fun firstElement(flow: Flow<*>): Any? {
            val result = Ref.ObjectRef<Any?>()
            // NULL marks that no element has arrived yet, so that it can be told apart from a real
            // emitted value.
            result.element = NULL
            val collector = FirstElementCollector(result)
            try {
                flow.collect(collector)
            } catch (e: AbortFlowException) {
                // Only the abort raised by this call's own collector is swallowed. An abort from
                // any other collector still reaches the caller.
                if (e.owner !== collector) {
                    throw e
                }
            }
            val value = result.element
            // An empty flow leaves the marker in place and is reported as NoSuchElementException.
            if (value === NULL) {
                throw NoSuchElementException("Expected at least one element")
            }
            return value
        }

        @JvmStatic
        fun hexAddress(any: Any?): String = Integer.toHexString(System.identityHashCode(any))

        fun applyHintText(
            editorInfo: EditorInfo,
            inputConnection: InputConnection?,
            textView: TextView
        ) {
            // Runs only when a connection exists and the editor has no hint yet. It walks up the
            // view tree and takes the hint of the first WithHint ancestor, stopping at the first
            // parent that is not a View.
            if (inputConnection != null && editorInfo.hintText == null) {
                var parent = textView.parent
                while (parent is View) {
                    if (parent is WithHint) {
                        editorInfo.hintText = parent.hint
                        return
                    }
                    parent = parent.parent
                }
            }
        }

        @JvmStatic
        fun safeToString(continuation: Continuation<*>): String {
            // DispatchedContinuation keeps its own toString. For any other continuation the
            // identity hash is appended, and the class name takes the place of toString if
            // toString throws.
            if (continuation is DispatchedContinuation<*>) {
                return continuation.toString()
            }
            return runCatching {
                continuation.toString() + "@" + hexAddress(continuation)
            }.getOrElse {
                continuation.javaClass.name + "@" + hexAddress(continuation)
            }
        }

        // Maps an ordinal to its 1-based value, falling back to 1
        fun fromValue(value: Int): Int {
            // An input of 2 returns 3. Inputs of 0, 6 or -1 all return 1.
            val values = intArrayOf(1, 2, 3, 4, 5, 6)
            for (entry in values) {
                if (entry - 1 == value) {
                    return entry
                }
            }
            return 1
        }

        @JvmStatic
        fun compareAndSetLoop(updater: AtomicReferenceFieldUpdater<I0_2, Any?>, holder: I0_2, expected: Any?, value: Any?): Boolean {
            // Retries the swap while the field still holds expected. Once another value is present
            // it gives up and returns false.
            do {
                if (updater.compareAndSet(holder, expected, value)) {
                    return true
                }
            } while (updater.get(holder) === expected || updater.get(holder) === expected)
            return false
        }
    }

    /**
     * Hands the container to AnalyticsConnectorRegistrar and returns whatever it builds.
     */
    override fun create(container: ComponentContainer): Any {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }
}
