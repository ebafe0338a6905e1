/*
 * Accepts a value unboxed as a Long only when it is zero or greater.
 */
package b.a.a;

import app.core.base.util.validation.ValueValidator;

public final class g50 implements ValueValidator {
    public static final g50 INSTANCE = new g50();

    @Override
    public final boolean isValid(Object o) {
        long longValue = (Long) o;
        return longValue >= 0L;
    }
}
