/*
 * Builds a B0.d_2 from configuration fields a to e, passed in that order.
 */
package app.sqlite;

public final class FrameworkOpenHelperFactory implements A0.c_2.c_3 {
    @Override
    public final A0.c_2 a(A0.c_2.b_2 configuration) {
        return new B0.d_2(configuration.a, configuration.b, configuration.c, configuration.d, configuration.e);
    }
}
