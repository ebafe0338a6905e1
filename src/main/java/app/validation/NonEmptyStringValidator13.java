package app.validation;

import app.core.base.util.validation.ValueValidator;
import y.b0.c.m;

public final class NonEmptyStringValidator13 implements ValueValidator {
    public static final NonEmptyStringValidator13 INSTANCE = new NonEmptyStringValidator13();

    @Override // app.core.base.util.validation.ValueValidator
    public final boolean isValid(Object obj) {
        String str2 = (String) obj;
        RatioModel.Companion companion = RatioModel.Companion;
        m.g(str2, "it");
        // Any string of length 1 or more passes; the content is not parsed or checked for digits.
        return str2.length() >= 1;
    }
}
