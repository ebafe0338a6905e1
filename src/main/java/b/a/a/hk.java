/*
 * Accepts a Double only from zero to one inclusive, so 1.5 and NaN both fail.
 */
package b.a.a;

import app.core.base.util.validation.ValueValidator;

public final class hk implements ValueValidator {
    public static final hk INSTANCE = new hk();

    @Override
    public final boolean isValid(Object o) {
        double doubleValue = (Double) o;
        return doubleValue >= 0.0 && doubleValue <= 1.0;
    }
}
