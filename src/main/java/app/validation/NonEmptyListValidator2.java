package app.validation;

import java.util.List;

import app.core.base.util.validation.ListValidator;
import y.b0.c.m;

public final class NonEmptyListValidator2 implements ListValidator {
    public static final NonEmptyListValidator2 INSTANCE = new NonEmptyListValidator2();

    @Override // app.core.base.util.validation.ListValidator
    public final boolean isValid(List list) {
        List list2 = list;
        ModelCompanion companion = CollectionModel.Companion;
        m.g(list2, "it");
        // One element is enough to pass; the contents of the list are never looked at here.
        return list2.size() >= 1;
    }
}
