/*
 * Accepts a list of two or more elements, through one shared stateless instance.
 */
package app.validation;

import java.util.List;

import app.core.base.util.validation.ListValidator;
import kotlin.jvm.internal.Intrinsics;

public final class AtLeastTwoListValidator1 implements ListValidator {
    public static final AtLeastTwoListValidator1 INSTANCE = new AtLeastTwoListValidator1();

    @Override // app.core.base.util.validation.ListValidator
    public final boolean isValid(List list) {
        List list2 = list;
        // A null list throws here rather than returning false.
        Intrinsics.checkNotNullParameter(list2, "it");
        // A list of size 1 gives false; size 2 gives true.
        return list2.size() >= 2;
    }
}
