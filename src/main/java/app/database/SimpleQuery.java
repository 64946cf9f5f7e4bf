/*
 * Wraps a fixed SQL string as an SqlQuery that has no parameters. A null string throws in the
 * constructor.
 */
package app.database;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleQuery
implements SqlQuery {
    public final String query;

    public SimpleQuery(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        this.query = query;
    }

    @Override
    public String getSql() {
        return this.query;
    }

    /**
     * Binds nothing, so the SQL runs exactly as written.
     */
    @Override
    public void bindTo(ParameterBinder statement) {
    }

    public static final class Companion {
    }
}
