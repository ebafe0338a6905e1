package app.validation;

import org.json.JSONObject;

import app.core.base.json.ParsingContext;
import app.core.base.util.validation.ValueValidator;
import y.b0.b.q;
import y.b0.c.m;

public final class NonEmptyStringValidator3 implements ValueValidator {
    public static final NonEmptyStringValidator3 INSTANCE = new NonEmptyStringValidator3();

    @Override // app.core.base.util.validation.ValueValidator
    public final boolean isValid(Object obj) {
        String str2 = (String) obj;
        q<String, JSONObject, ParsingContext, String> reader = KeyModel.READER;
        m.g(str2, "it");
        // Only the length is checked, so an empty string fails while a string of only spaces still
        // passes.
        return str2.length() >= 1;
    }
}
