/*
 * Accepts a value unboxed as a Long only when it is strictly above zero.
 */
package b.a.a;

import app.core.base.util.validation.ValueValidator;

public final class g60 implements ValueValidator {
    public static final g60 INSTANCE = new g60();

    @Override
    public final boolean isValid(Object o) {
        long longValue = (Long) o;
        return longValue > 0L;
    }
}
