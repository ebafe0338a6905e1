package app.validation;

import org.json.JSONObject;

import app.core.base.json.ParsingContext;
import app.core.base.json.value.ParsedValue;
import app.core.base.util.validation.ValueValidator;
import y.b0.b.q;
import y.b0.c.m;

public final class NonEmptyStringValidator6 implements ValueValidator {
    public static final NonEmptyStringValidator6 INSTANCE = new NonEmptyStringValidator6();

    @Override // app.core.base.util.validation.ValueValidator
    public final boolean isValid(Object obj) {
        // The argument is cast to String, so any other type throws ClassCastException; an empty
        // string returns false, any other passes.
        String str2 = (String) obj;
        q<String, JSONObject, ParsingContext, ParsedValue<Long>> reader = NumberFieldModel.READER;
        m.g(str2, "it");
        return str2.length() >= 1;
    }
}
