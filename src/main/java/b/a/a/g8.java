/*
 * Accepts a list only when it holds one or more elements; empty fails.
 */
package b.a.a;

import java.util.List;

import app.core.base.util.validation.ListValidator;

public final class g8 implements ListValidator {
    public static final g8 INSTANCE = new g8();

    @Override
    public final boolean isValid(List list) {
        return list.size() >= 1;
    }
}
