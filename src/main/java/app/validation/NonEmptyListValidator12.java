/*
 * Accepts a list only when it holds one or more elements, through one shared stateless instance.
 */
package app.validation;

import java.util.List;

import app.core.base.util.validation.ListValidator;
import kotlin.jvm.internal.Intrinsics;

public final class NonEmptyListValidator12 implements ListValidator {
    public static final NonEmptyListValidator12 INSTANCE = new NonEmptyListValidator12();

    @Override // app.core.base.util.validation.ListValidator
    public final boolean isValid(List list) {
        List list2 = list;
        // A null list throws here rather than returning false.
        Intrinsics.checkNotNullParameter(list2, "it");
        return list2.size() >= 1;
    }
}
