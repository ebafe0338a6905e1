package app.validation;

import java.util.List;

import app.core.base.util.validation.ListValidator;
import y.b0.c.m;

public final class NonEmptyListValidator27 implements ListValidator {
    public static final NonEmptyListValidator27 INSTANCE = new NonEmptyListValidator27();

    @Override // app.core.base.util.validation.ListValidator
    public final boolean isValid(List list) {
        List list2 = list;
        ModelCompanion companion = TagModel.Companion;
        m.g(list2, "it");
        // One element is enough to pass; element values, including nulls, are not inspected.
        return list2.size() >= 1;
    }
}
