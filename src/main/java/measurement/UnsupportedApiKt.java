/*
 * Holds one static helper with an empty body, so calling throwUnsupported returns normally.
 */
package measurement;

public final class UnsupportedApiKt {
    public static void throwUnsupported() {}
}
