/*
 * A single check that tells whether a whole List is acceptable.
 */
package app.core.base.util.validation;

import java.util.List;

public interface ListValidator {
    boolean isValid(List list);
}
