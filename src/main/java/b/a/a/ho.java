/*
 * Accepts a list only when it holds two or more elements; one-element lists fail.
 */
package b.a.a;

import java.util.List;

import app.core.base.util.validation.ListValidator;

public final class ho implements ListValidator {
    public static final ho INSTANCE = new ho();

    @Override
    public final boolean isValid(List list) {
        return list.size() >= 2;
    }
}
