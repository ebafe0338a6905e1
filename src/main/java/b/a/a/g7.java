/*
 * Accepts a value cast to String only when it holds at least one character.
 */
package b.a.a;

import app.core.base.util.validation.ValueValidator;

public final class g7 implements ValueValidator {
    public static final g7 INSTANCE = new g7();

    @Override
    public final boolean isValid(Object o) {
        String s = (String) o;
        return s.length() >= 1;
    }
}
