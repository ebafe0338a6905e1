/*
 * Accepts a value unboxed as a Long only when it is zero or greater.
 */
package b.a.a;

import app.core.base.util.validation.ValueValidator;

public final class g6 implements ValueValidator {
    public static final g6 INSTANCE = new g6();

    @Override
    public final boolean isValid(Object o) {
        long longValue = (Long) o;
        return longValue >= 0L;
    }
}
