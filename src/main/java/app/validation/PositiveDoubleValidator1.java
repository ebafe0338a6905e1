/*
 * Accepts a Double strictly above zero, through one shared stateless instance.
 */
package app.validation;

import app.core.base.util.validation.ValueValidator;

public final class PositiveDoubleValidator1 implements ValueValidator {
    public static final PositiveDoubleValidator1 INSTANCE = new PositiveDoubleValidator1();

    @Override // app.core.base.util.validation.ValueValidator
    public final boolean isValid(Object obj) {
        double doubleValue = ((Double) obj).doubleValue();
        // 0.0 and -0.0 both fail, and so does NaN, because every comparison with NaN is false.
        return doubleValue > 0.0d;
    }
}
