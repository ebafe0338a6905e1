/*
 * Accepts a value unboxed as a Long only when it is zero or greater.
 */
package b.a.a;

import app.core.base.util.validation.ValueValidator;

public final class g80 implements ValueValidator {
    public static final g80 INSTANCE = new g80();

    @Override
    public final boolean isValid(Object o) {
        long longValue = (Long) o;
        return longValue >= 0L;
    }
}
