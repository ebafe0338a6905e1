/*
 * A single check that tells whether one value of any type is acceptable.
 */
package app.core.base.util.validation;

public interface ValueValidator {
    boolean isValid(Object value);
}
