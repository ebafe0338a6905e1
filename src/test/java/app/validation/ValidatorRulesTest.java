/*
 * Checks each validator rule family at the values around its bounds. family loads the
 * app.validation classes named by a prefix and the numbers 1 to count, plus the b.a.a classes
 * listed by name. From each class it collects the public fields whose type is that class, read as
 * static, and asserts that the total equals the number of classes. check applies every instance to
 * a value, as a ValueValidator or otherwise as a ListValidator, and names the class and value on a
 * mismatch.
 */
package app.validation;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import app.core.base.util.validation.ListValidator;
import app.core.base.util.validation.ValueValidator;

// Each rule family, in app.validation and b.a.a, on the values at its bounds.
public class ValidatorRulesTest {
    private static List<Object> family(String appName, int count, String bNames) throws Exception {
        List<String> names = new ArrayList<>();
        // Example: ("PositiveLongValidator", 1, "g60 h60") yields
        // app.validation.PositiveLongValidator1, b.a.a.g60 and b.a.a.h60.
        for (int i = 1; i <= count; i++) names.add("app.validation." + appName + i);
        for (String s : bNames.split(" ")) names.add("b.a.a." + s);
        List<Object> out = new ArrayList<>();
        for (String name : names) {
            Class<?> c = Class.forName(name);
            // getFields returns only public fields, inherited ones included; f.get(null) works
            // only for static fields and throws NullPointerException for an instance field.
            for (Field f : c.getFields()) if (f.getType() == c) out.add(f.get(null));
        }
        assertEquals(names.size(), out.size());
        return out;
    }

    private static void check(List<Object> validators, Object value, boolean expected) {
        for (Object v : validators) {
            // Anything that is not a ValueValidator is cast to ListValidator; any other type
            // throws ClassCastException.
            boolean r = v instanceof ValueValidator ? ((ValueValidator) v).isValid(value)
                    : ((ListValidator) v).isValid((List) value);
            assertEquals(v.getClass().getName() + " " + value, expected, r);
        }
    }

    @Test
    public void listSizeAtLeastOne() throws Exception {
        List<Object> vs = family("NonEmptyListValidator", 28, "g30 g40 g70 g8 gd gf gg gi gk gl gm gn gp gs gt gu gw gx gz h5 h70 h8 he hg hh hj hl hn");
        check(vs, Collections.emptyList(), false);
        // A list holding one null has size one and passes, so this rule checks only the size, not
        // the contents.
        check(vs, Collections.singletonList(null), true);
    }

    @Test
    public void listSizeAtLeastTwo() throws Exception {
        List<Object> vs = family("AtLeastTwoListValidator", 1, "gq ho");
        check(vs, Collections.singletonList("a"), false);
        check(vs, Arrays.asList("a", "a"), true);
    }

    @Test
    public void nonEmptyString() throws Exception {
        List<Object> vs = family("NonEmptyStringValidator", 18, "g3 g7 g9 gb gc gr h3 h40 h50 h7 hb hc hm");
        check(vs, "", false);
        // A single space is valid, so this rule checks that the string is not empty, not that it
        // is not blank.
        check(vs, " ", true);
    }

    @Test
    public void nonNegativeLong() throws Exception {
        List<Object> vs = family("NonNegativeLongValidator", 17, "g50 g6 g80 ga ge gh gj gv gy h00 h10 h2 h20 h30 h6 h80 h9 ha hd hi hp");
        check(vs, -1L, false);
        check(vs, 0L, true);
        // Long.MAX_VALUE passing shows this rule has no upper bound.
        check(vs, Long.MAX_VALUE, true);
    }

    @Test
    public void positiveLong() throws Exception {
        List<Object> vs = family("PositiveLongValidator", 1, "g60 h60");
        check(vs, 0L, false);
        check(vs, 1L, true);
    }

    @Test
    public void degreeRange() throws Exception {
        List<Object> vs = family("DegreeRangeLongValidator", 1, "go");
        check(vs, -1L, false);
        check(vs, 0L, true);
        // Both ends, 0 and 360, are accepted; 361 is the first value outside.
        check(vs, 360L, true);
        check(vs, 361L, false);
    }

    @Test
    public void positiveDouble() throws Exception {
        List<Object> vs = family("PositiveDoubleValidator", 1, "g4 h4");
        check(vs, 0.0, false);
        // Double.MIN_VALUE is the smallest positive double, so any value above zero passes.
        check(vs, Double.MIN_VALUE, true);
    }

    @Test
    public void unitInterval() throws Exception {
        List<Object> vs = family("UnitIntervalDoubleValidator", 4, "g5 hf hk");
        check(vs, -Double.MIN_VALUE, false);
        check(vs, 0.0, true);
        check(vs, 1.0, true);
        // Math.nextUp(1.0) is the next double after 1.0, so the upper bound of 1.0 is inclusive
        // and nothing above it passes.
        check(vs, Math.nextUp(1.0), false);
    }
}
