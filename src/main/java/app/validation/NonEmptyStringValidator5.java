package app.validation;

import app.core.base.util.validation.ValueValidator;
import y.b0.c.m;

public final class NonEmptyStringValidator5 implements ValueValidator {
    public static final NonEmptyStringValidator5 INSTANCE = new NonEmptyStringValidator5();

    @Override // app.core.base.util.validation.ValueValidator
    public final boolean isValid(Object obj) {
        String str2 = (String) obj;
        ModelCompanion companion = TagModel.Companion;
        m.g(str2, "it");
        // Only an empty string returns false; a string of one space character passes.
        return str2.length() >= 1;
    }
}
