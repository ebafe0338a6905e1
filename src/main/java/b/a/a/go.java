/*
 * Accepts a Long only from zero to 360 inclusive, so 360 passes and 361 fails.
 */
package b.a.a;

import app.core.base.util.validation.ValueValidator;

public final class go implements ValueValidator {
    public static final go INSTANCE = new go();

    @Override
    public final boolean isValid(Object o) {
        long longValue = (Long) o;
        return longValue >= 0L && longValue <= 360L;
    }
}
