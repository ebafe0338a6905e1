/*
 * Tests VastTimeOffsetParser on each offset form with all forms allowed, and that a form outside
 * the parser's allowed set is refused with null.
 */
package app.ads.vast.offset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.monetization.ads.video.parser.offset.VastTimeOffset;
import com.yandex.mobile.ads.impl.of1;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class VastTimeOffsetParserTest {
    /**
     * Type and value of the parsed offset must match exactly, and each failure is labelled with
     * the input string.
     */
    private static void assertOffset(VastTimeOffsetParser parser, String s, VastTimeOffset.b_2 type, float value) {
        VastTimeOffset offset = parser.parseOffset(s);
        assertEquals(s, type, offset.type);
        assertEquals(s, value, offset.value, 0f);
    }

    @Test
    public void parsesEachAllowedForm() {
        VastTimeOffsetParser parser = new VastTimeOffsetParser(new HashSet<>(Arrays.asList(of1.values())));
        assertOffset(parser, "start", VastTimeOffset.b_2.MILLISECONDS, 0f);
        assertOffset(parser, "end", VastTimeOffset.b_2.PERCENTS, 100f);
        assertOffset(parser, "25%", VastTimeOffset.b_2.PERCENTS, 25f);
        assertOffset(parser, "#2", VastTimeOffset.b_2.POSITION, 2f);
        // One minute thirty seconds is 60000 + 30000 = 90000 ms.
        assertOffset(parser, "00:01:30", VastTimeOffset.b_2.MILLISECONDS, 90000f);
        // A percentage above 100 and position 0 are rejected.
        assertNull(parser.parseOffset("101%"));
        assertNull(parser.parseOffset("#0"));
    }

    @Test
    public void rejectsFormOutsideAllowedSet() {
        // With only START, PERCENTAGE and TIME allowed, end is refused although the full set
        // accepts it.
        VastTimeOffsetParser parser = new VastTimeOffsetParser(new HashSet<>(Arrays.asList(of1.START, of1.PERCENTAGE, of1.TIME)));
        assertNull(parser.parseOffset("end"));
    }
}
