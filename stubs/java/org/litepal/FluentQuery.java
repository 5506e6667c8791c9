// Stand-in for LitePal (org.litepal, not served by Maven Central): a query built by LitePal.where(...).
package org.litepal;

import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** conditions[0] is the WHERE clause with ? placeholders, the rest are its parameters. */
    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.query(modelClass, conditions.length == 0 ? null : conditions[0],
                conditions.length <= 1 ? null : Arrays.copyOfRange(conditions, 1, conditions.length));
    }
}
