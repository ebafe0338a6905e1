/*
 * Accepts a Long from 0 to 360, both bounds included, through one shared stateless instance.
 */
package app.validation;

import app.core.base.util.validation.ValueValidator;

public final class DegreeRangeLongValidator1 implements ValueValidator {
    public static final DegreeRangeLongValidator1 INSTANCE = new DegreeRangeLongValidator1();

    @Override // app.core.base.util.validation.ValueValidator
    public final boolean isValid(Object obj) {
        // Unboxing throws for a null argument, and the cast throws for a non-Long one.
        long longValue = ((Long) obj).longValue();
        return longValue >= 0 && longValue <= 360;
    }
}
