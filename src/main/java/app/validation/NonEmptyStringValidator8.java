package app.validation;

import org.json.JSONObject;

import app.core.base.json.ParsingContext;
import app.core.base.json.value.ParsedValue;
import app.core.base.util.validation.ValueValidator;
import y.b0.b.q;
import y.b0.c.m;

public final class NonEmptyStringValidator8 implements ValueValidator {
    public static final NonEmptyStringValidator8 INSTANCE = new NonEmptyStringValidator8();

    @Override // app.core.base.util.validation.ValueValidator
    public final boolean isValid(Object obj) {
        // A value that is not a String throws ClassCastException at this cast; afterwards only an
        // empty string is rejected.
        String str2 = (String) obj;
        q<String, JSONObject, ParsingContext, ParsedValue<String>> reader = TextFieldModel.READER;
        m.g(str2, "it");
        return str2.length() >= 1;
    }
}
