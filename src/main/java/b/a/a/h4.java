/*
 * Accepts a value unboxed as a Double only when it is strictly above zero.
 */
package b.a.a;

import app.core.base.util.validation.ValueValidator;

public final class h4 implements ValueValidator {
    public static final h4 INSTANCE = new h4();

    @Override
    public final boolean isValid(Object o) {
        double doubleValue = (Double) o;
        return doubleValue > 0.0;
    }
}
