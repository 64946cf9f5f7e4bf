/*
 * Reads configuration and device state, formats messages and runs cleanup work for the app.
 * FlagSupplier returns one measurement flag value, chosen by a numeric id fixed at construction.
 * updateAdDebugLogging reads the developer options setting and checks a shared flag under a lock
 * before loading debug commands. runAllSuspend lets a migration runner collect cleanup blocks,
 * then runs all of them and rethrows the first failure. formatLenient replaces placeholders
 * without ever throwing on a bad argument, and toBoxedClass maps primitive classes to their
 * wrapper classes.
 */
package app.helpers

import adlog.AdLogger
import adlog.DebugLogFlag
import ads.debug.DebugSettingsLoader
import android.content.Context
import android.provider.Settings
import android.view.View
import androidx.activity.x_2
import com.google.android.gms.internal.ads.Ac
import com.google.android.gms.internal.ads.Sb
import com.google.android.gms.internal.measurement.I4_2
import com.google.android.gms.internal.measurement.J4_2
import com.google.android.gms.internal.measurement.U4_2
import com.google.android.gms.internal.measurement.V4_2
import com.google.android.gms.internal.measurement.i5_2
import com.google.android.gms.internal.measurement.l5_2
import com.google.android.gms.internal.measurement.m5_2
import com.google.android.gms.internal.measurement.n5_2
import r3.L_2
import storage.DataUpdater
import storage.MigrationRunner
import java.util.ArrayList
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.reflect.KClass

/** Supplies the measurement flag value selected by [flagId]. */
class FlagSupplier(val flagId: Int) : L_2 {

    /**
     * Ids 8 to 14 each read a different measurement value; any other id, including negative ones,
     * falls to the last branch. Ids 9 and 14 turn their result into an Int.
     */
    override fun b_7(): Any? = when (flagId) {
        8 -> (n5_2.b.get() as m5_2).h()
        9 -> (J4_2.b.get() as I4_2).e0().toInt()
        10 -> (J4_2.b.get() as I4_2).P()
        11 -> (J4_2.b.get() as I4_2).J()
        12 -> (i5_2.b.get() as l5_2).b()
        13 -> (J4_2.b.get() as I4_2).o()
        14 -> (J4_2.b.get() as I4_2).l().toInt()
        else -> (V4_2.b.get() as U4_2).A()
    }

    companion object {
        @JvmField
        var instance: FlagSupplier? = null
    }
}

/** Stores [callback] in this view's tag slot reserved for it. */
fun View.setBackPressedTag(callback: x_2) {
    // The tag id is a fixed resource key, so any later getTag with the same key returns this
    // callback.
    setTag(2131362827, callback)
}

/** Turns on ad debug logging when developer options are enabled and it is not on yet. */
fun updateAdDebugLogging(context: Context) {
    // DebugLogFlag.enabled is read only while holding this lock.
    val g = DebugLogFlag.lock
    if (
        Ac.a.c() as Boolean &&
        (try {
            // If reading the setting throws, the check treats developer options as off (0), so
            // nothing is loaded.
            Settings.Global.getInt(context.contentResolver, "development_settings_enabled", 0)
        } catch (e: Exception) {
            AdLogger.isLoggable(5)
            0
        }) != 0
    ) {
        var enabled = false
        // The flag is copied out under the lock, so the ad debug commands are loaded only when the
        // flag is off.
        synchronized(g) { enabled = DebugLogFlag.enabled }
        if (!enabled) {
            val commands = DebugSettingsLoader(context).load()
            AdLogger.log("Updating ad debug logging enablement.")
            Sb.f(commands, "AdDebugLogUpdater.updateEnablement")
        }
    }
}

/** Applies the jobs through [updater], then runs every collected cleanup and rethrows their failures. */
suspend fun runAllSuspend(
    jobs: List<*>,
    updater: DataUpdater,
) {
    // The runner is given this list, and the loop below runs whatever cleanup blocks it holds
    // after update returns.
    val results = ArrayList<suspend () -> Unit>()
    updater.update(MigrationRunner(jobs, results, null))
    var first: Throwable? = null
    // Every block runs even after one has failed. If the second and third blocks throw A and B, A
    // is thrown and B is attached to it as suppressed.
    for (value in results) {
        try {
            value()
        } catch (t: Throwable) {
            val cur = first
            if (cur == null) {
                first = t
            } else {
                cur.addSuppressed(t)
            }
        }
    }
    if (first != null) throw first else return
}

/** Replaces each "%s" in [s] with the next argument; arguments left over are appended in brackets. */
fun formatLenient(s: String, vararg objectArray: Any?): String {
    @Suppress("UNCHECKED_CAST")
    val strArr = objectArray as Array<Any?>
    var idx = 0
    // Each argument is replaced in place by its string, and null becomes "null". If toString
    // throws, the slot gets "<ClassName@hexHash threw ExceptionClass>" and the exception is logged
    // as a warning.
    while (idx < strArr.size) {
        strArr[idx] = try {
            strArr[idx]?.toString() ?: "null"
        } catch (e: Exception) {
            val s2 = strArr[idx]
            val sb = StringBuilder()
            sb.append(s2?.javaClass?.name)
                .append('@')
                .append(Integer.toHexString(System.identityHashCode(s2)))
            val s3: String = sb.toString()
            Logger.getLogger("com.google.common.base.Strings").log(
                Level.WARNING,
                if (s3.length != 0) "Exception during lenientFormat for " + s3
                else "Exception during lenientFormat for ",
                e)
            "<" + s3 + " threw " + e.javaClass.name + ">"
        }
        idx++
    }
    // The buffer is sized for the template plus about 16 characters per argument.
    val builder = StringBuilder(s.length + (16 * objectArray.size))
    var templateStart = 0
    var index = objectArray.size
    // Each argument fills the next "%s" after templateStart. When none is left, index marks the
    // first argument not used.
    for (i in 0 until objectArray.size) {
        val placeholderStart = s.indexOf("%s", templateStart).takeIf { it != -1 }?.let {
            builder.append(s, templateStart, it)
            builder.append(objectArray[i])
            templateStart = it + 2
        }
        if (placeholderStart == null) {
            index = i
            break
        }
    }
    // Surplus arguments go in brackets after the template: formatLenient("a %s b", 1, 2) gives "a
    // 1 b [2]". When there are fewer arguments than placeholders, the extra "%s" stay as they are.
    builder.append(s, templateStart, s.length)
    if (index < objectArray.size) {
        builder.append(" [")
        builder.append(objectArray[index++])
        while (index < objectArray.size) {
            builder.append(", ")
            builder.append(objectArray[index++])
        }
        builder.append(']')
    }
    return builder.toString()
}

/** Returns the boxed class for a primitive type, otherwise the class itself. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.toBoxedClass(): Class<T> = when (java) {
    // Int::class.java is the primitive int, so it maps to java.lang.Integer. Classes that are not
    // primitive come back unchanged.
    Byte::class.javaPrimitiveType -> Byte::class.javaObjectType
    Short::class.javaPrimitiveType -> Short::class.javaObjectType
    Int::class.javaPrimitiveType -> Int::class.javaObjectType
    Long::class.javaPrimitiveType -> Long::class.javaObjectType
    Float::class.javaPrimitiveType -> Float::class.javaObjectType
    Double::class.javaPrimitiveType -> Double::class.javaObjectType
    Boolean::class.javaPrimitiveType -> Boolean::class.javaObjectType
    Char::class.javaPrimitiveType -> Char::class.javaObjectType
    Void::class.javaPrimitiveType -> Void::class.javaObjectType
    else -> java
} as Class<T>
