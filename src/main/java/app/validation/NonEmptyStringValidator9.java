package app.validation;

import app.core.base.util.validation.ValueValidator;
import y.b0.c.m;

public final class NonEmptyStringValidator9 implements ValueValidator {
    public static final NonEmptyStringValidator9 INSTANCE = new NonEmptyStringValidator9();

    @Override // app.core.base.util.validation.ValueValidator
    public final boolean isValid(Object obj) {
        String str2 = (String) obj;
        ModelCompanion companion = VariableModel.Companion;
        m.g(str2, "it");
        // Only the empty string fails; leading or trailing spaces are neither trimmed nor
        // rejected.
        return str2.length() >= 1;
    }
}
