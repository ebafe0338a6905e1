/*
 * Accepts a String only when it has at least one character, through one shared stateless instance.
 */
package app.validation;

import app.core.base.util.validation.ValueValidator;
import kotlin.jvm.internal.Intrinsics;

public final class NonEmptyStringValidator11 implements ValueValidator {
    public static final NonEmptyStringValidator11 INSTANCE = new NonEmptyStringValidator11();

    @Override // app.core.base.util.validation.ValueValidator
    public final boolean isValid(Object obj) {
        String str2 = (String) obj;
        // A null value passes the cast above but throws here rather than returning false.
        Intrinsics.checkNotNullParameter(str2, "it");
        return str2.length() >= 1;
    }
}
