/*
 * Accepts a Long of zero or more, through one shared stateless instance.
 */
package app.validation;

import app.core.base.util.validation.ValueValidator;

public final class NonNegativeLongValidator10 implements ValueValidator {
    public static final NonNegativeLongValidator10 INSTANCE = new NonNegativeLongValidator10();

    @Override // app.core.base.util.validation.ValueValidator
    public final boolean isValid(Object obj) {
        // Unboxing throws for a null argument, and the cast throws for a non-Long one.
        long longValue = ((Long) obj).longValue();
        return longValue >= 0;
    }
}
