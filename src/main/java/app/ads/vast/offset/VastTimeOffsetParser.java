/*
 * Turns a VAST time offset string into a VastTimeOffset, accepting only the forms whose kind is in
 * the set given to the constructor. parseOffset tries start, end, percentage, position, then clock
 * time, in that order. Start and end need an exact match, otherwise checking moves on. An allowed
 * percentage or position form that matches its marker decides the result alone, giving null on a
 * bad value instead of trying later forms.
 */
package app.ads.vast.offset;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.monetization.ads.video.parser.offset.VastTimeOffset;
import com.yandex.mobile.ads.impl.kw0;
import com.yandex.mobile.ads.impl.ny0;
import com.yandex.mobile.ads.impl.of1;
import com.yandex.mobile.ads.impl.qf1;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class VastTimeOffsetParser {
    @NonNull
    public final Set<of1> allowedOffsets;
    @NonNull
    public final kw0 percentParser;
    @NonNull
    public final ny0 positionParser;
    @NonNull
    public final qf1 timeParser;

    /**
     * The set is kept as passed, so later changes to it change what parseOffset accepts.
     */
    public VastTimeOffsetParser(@NonNull HashSet<of1> set) {
        this.allowedOffsets = set;
        this.percentParser = new kw0();
        this.positionParser = new ny0();
        this.timeParser = new qf1();
    }

    @Nullable
    public final VastTimeOffset parseOffset(@NonNull String str) {
        Long millis = null;
        // Exact, case-sensitive match; "start" becomes zero milliseconds.
        if (this.allowedOffsets.contains(of1.START) && "start".equals(str)) {
            return new VastTimeOffset(VastTimeOffset.b_2.MILLISECONDS, 0.0f);
        }
        if (this.allowedOffsets.contains(of1.END) && "end".equals(str)) {
            // "end" is expressed as 100 percent rather than as a time.
            return new VastTimeOffset(VastTimeOffset.b_2.PERCENTS, 100.0f);
        }
        // "50%" gives 50.0 percent; "150%" or "-5%" fall outside the inclusive 0 to 100 range and
        // give null.
        if (this.allowedOffsets.contains(of1.PERCENTAGE) && str.endsWith("%")) {
            Float percent;
            try {
                Float parsed = null;
                try {
                    parsed = Float.valueOf(str.substring(0, str.length() - 1));
                } catch (NumberFormatException e) {
                }
                // a non-numeric value fails on unboxing and yields no offset
                float value = parsed;
                if (value >= 0.0f && value <= 100.0f) {
                    percent = value;
                } else {
                    percent = null;
                }
            } catch (Throwable t) {
                percent = null;
            }
            if (percent != null) {
                return new VastTimeOffset(VastTimeOffset.b_2.PERCENTS, percent.floatValue());
            }
            return null;
        }
        // "#2" gives position 2, while "#0" or "#x" give null.
        if (this.allowedOffsets.contains(of1.POSITION) && str.startsWith("#")) {
            Integer position;
            try {
                int parsed = Integer.parseInt(str.substring(1));
                if (parsed >= 1) {
                    position = parsed;
                } else {
                    position = null;
                }
            } catch (Exception e) {
                position = null;
            }
            if (position != null) {
                return new VastTimeOffset(VastTimeOffset.b_2.POSITION, position.intValue());
            }
            return null;
        }
        // Any string not matched above is tried as HH:mm:ss. Subtracting midnight parsed by the
        // same formatter cancels its time zone, so "00:01:30" yields 90000 ms. A parse failure
        // leaves millis null.
        if (this.allowedOffsets.contains(of1.TIME)) {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
                // offset relative to midnight
                millis = Long.valueOf(simpleDateFormat.parse(str).getTime() - simpleDateFormat.parse("00:00:00").getTime());
            } catch (ParseException e) {
            }
            if (millis != null) {
                return new VastTimeOffset(VastTimeOffset.b_2.MILLISECONDS, (float) millis.longValue());
            }
            return null;
        }
        // Reached only when TIME is not allowed and no earlier form matched.
        return null;
    }
}
