package app.validation;

import java.util.List;

import app.core.base.util.validation.ListValidator;
import y.b0.c.m;

public final class AtLeastTwoListValidator1 implements ListValidator {
    public static final AtLeastTwoListValidator1 INSTANCE = new AtLeastTwoListValidator1();

    @Override // app.core.base.util.validation.ListValidator
    public final boolean isValid(List list) {
        List list2 = list;
        GradientModel instance = GradientModel.INSTANCE;
        m.g(list2, "it");
        // Needs two or more elements; a single-element list fails just like an empty one.
        return list2.size() >= 2;
    }
}
