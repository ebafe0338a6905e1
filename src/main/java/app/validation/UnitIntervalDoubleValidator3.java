/*
 * Accepts a Double from 0.0 to 1.0, both ends included, through one shared stateless instance.
 */
package app.validation;

import app.core.base.util.validation.ValueValidator;

public final class UnitIntervalDoubleValidator3 implements ValueValidator {
    public static final UnitIntervalDoubleValidator3 INSTANCE = new UnitIntervalDoubleValidator3();

    @Override // app.core.base.util.validation.ValueValidator
    public final boolean isValid(Object obj) {
        double doubleValue = ((Double) obj).doubleValue();
        // NaN fails both comparisons, so it is rejected.
        return doubleValue >= 0.0d && doubleValue <= 1.0d;
    }
}
