/*
 * Accepts a value cast to String only when it holds at least one character.
 */
package b.a.a;

import app.core.base.util.validation.ValueValidator;

public final class g3 implements ValueValidator {
    public static final g3 INSTANCE = new g3();

    @Override
    public final boolean isValid(Object o) {
        String s = (String) o;
        return s.length() >= 1;
    }
}
