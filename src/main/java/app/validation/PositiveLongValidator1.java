/*
 * Accepts a Long strictly above zero, through one shared stateless instance.
 */
package app.validation;

import app.core.base.util.validation.ValueValidator;

public final class PositiveLongValidator1 implements ValueValidator {
    public static final PositiveLongValidator1 INSTANCE = new PositiveLongValidator1();

    @Override // app.core.base.util.validation.ValueValidator
    public final boolean isValid(Object obj) {
        long longValue = ((Long) obj).longValue();
        // Zero fails; 1 is the smallest value that passes.
        return longValue > 0;
    }
}
