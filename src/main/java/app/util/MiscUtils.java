/*
 * Static helpers that mostly append values to a caller's StringBuilder and return its whole text,
 * or join values into a new String or StringBuilder. Others wrap Android logging, small int and
 * float formulas, map and list construction, Bundle, span and layout calls, and single calls into
 * a JSON lexer, a billing result builder and an ad format label. No state is shared: each method
 * stands alone. Builder and buffer arguments are changed in place, so a caller that reuses one
 * sees the text build up across calls.
 */
package app.util;

import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.asm.MethodWriter;
import com.alibaba.fastjson.parser.JSONLexerBase;
import com.alibaba.fastjson.parser.JSONScanner;
import com.android.billingclient.api.BillingResult;
import com.applovin.mediation.MaxAdFormat;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Small shared helpers for building strings, logging and argument checks.
 */
public class MiscUtils {

    /**
     * Integer.toHexString reads the value as unsigned with no prefix or padding, so 255 gives "ff"
     * and -1 gives "ffffffff". The return is the builder's whole text, not just the hex part.
     */
    public static String appendHex(int value, StringBuilder sb) {
        sb.append(Integer.toHexString(value));
        return sb.toString();
    }

    /**
     * The builder is changed in place and its full contents are returned, so sb "id=" with 7 and
     * ';' returns "id=7;".
     */
    public static String appendIntChar(StringBuilder sb, int value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendIntString(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * The list goes in through its toString, such as "[a, b]", and a null list appends "null".
     */
    public static String appendListChar(StringBuilder sb, List list, char suffix) {
        sb.append(list);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendLongChar(StringBuilder sb, long value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendStringChar(StringBuilder sb, String str, char suffix) {
        sb.append(str);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendStringTwoChars(StringBuilder sb, String str, char first, char second) {
        sb.append(str);
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /**
     * In string concatenation a null argument becomes the text "null" rather than throwing.
     */
    public static String concatString(String first, String second) {
        return first + second;
    }

    public static String joinFour(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static String appendBooleanChar(StringBuilder sb, boolean flag, char suffix) {
        sb.append(flag);
        sb.append(suffix);
        return sb.toString();
    }

    public static String joinThree(String first, String second, String third) {
        return first + second + third;
    }

    public static String joinFive(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    public static String appendLongString(StringBuilder sb, long value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * The instruction goes into the writer first. The returned builder is new and empty and holds
     * nothing from the writer.
     */
    public static StringBuilder writeMethodInsn(MethodWriter methodWriter, int opcode, String owner, String name, String descriptor) {
        methodWriter.visitMethodInsn(opcode, owner, name, descriptor);
        return new StringBuilder();
    }

    public static StringBuilder newBuilderWith(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * The angle is in radians, so an angle of π/2 with scale 10 and offset 5 gives 15.
     */
    public static double sinScaleOffset(double angle, double scale, double offset) {
        return (Math.sin(angle) * scale) + offset;
    }

    public static String appendSimpleClassName(Class cls, StringBuilder sb, String suffix) {
        sb.append(cls.getSimpleName());
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder concatWithInt(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder concatTwoInts(String prefix, int first, String middle, int second, String suffix) {
        return new StringBuilder().append(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static StringBuilder concatWithLong(String prefix, long value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder concatFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * Value and separator are added to sb, then the whole of sb is copied into buffer, and a fresh
     * builder seeded with next is returned. sb "a", 3, "," and next "b" put "a3," in buffer and
     * return a builder holding "b". sb itself keeps its text.
     */
    public static StringBuilder appendAndCopy(StringBuilder sb, int value, String separator, StringBuffer buffer, String next) {
        sb.append(value);
        sb.append(separator);
        buffer.append(sb.toString());
        return new StringBuilder().append(next);
    }

    /**
     * The same pattern as appendAndCopy, with no separator and a StringBuilder as target: sb "n="
     * with 4 adds "n=4" to target.
     */
    public static StringBuilder appendToBuilders(StringBuilder sb, int value, StringBuilder target, String next) {
        sb.append(value);
        target.append(sb.toString());
        return new StringBuilder().append(next);
    }

    /**
     * first and second both land in sb before the copy, so the buffer gets sb's earlier text plus
     * the pair.
     */
    public static StringBuilder appendPairToBuffer(StringBuilder sb, String first, String second, StringBuffer buffer, String next) {
        sb.append(first);
        sb.append(second);
        buffer.append(sb.toString());
        return new StringBuilder().append(next);
    }

    public static StringBuilder newBuilderWithChar(char c) {
        return new StringBuilder().append(c);
    }

    /**
     * target receives all of sb after str is added, not only str.
     */
    public static StringBuilder appendToBoth(StringBuilder sb, String str, StringBuilder target, String next) {
        sb.append(str);
        target.append(sb.toString());
        return new StringBuilder().append(next);
    }

    public static StringBuilder concatPair(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder concatThree(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /**
     * The map returned is an ordinary mutable HashMap that starts with one entry.
     */
    public static HashMap singletonHashMap(String key, String value) {
        HashMap hashMap = new HashMap();
        hashMap.put(key, value);
        return hashMap;
    }

    /**
     * Each single call is locked on the list. Iterating still needs the caller to synchronize on
     * the returned list.
     */
    public static List newSynchronizedList() {
        return Collections.synchronizedList(new ArrayList());
    }

    public static Map newSynchronizedMap() {
        return Collections.synchronizedMap(new HashMap());
    }

    /**
     * Copying first means later changes to the argument do not show through the view. The copy is
     * shallow, and any put or remove on the result throws UnsupportedOperationException.
     */
    public static Map unmodifiableCopy(HashMap hashMap) {
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }

    /**
     * style is a Typeface style such as Typeface.BOLD. The span covers start inclusive to end
     * exclusive, and flags set how it grows when text is inserted at its edges.
     */
    public static void setStyleSpan(int style, SpannableStringBuilder builder, int start, int end, int flags) {
        builder.setSpan(new StyleSpan(style), start, end, flags);
    }

    /**
     * Puts run in order, so when two keys are equal the later value wins: firstKey equal to
     * fourthKey leaves fourthValue.
     */
    public static void putIntEntries(int firstValue, HashMap hashMap, String firstKey, int secondValue, String secondKey, int thirdValue, String thirdKey, int fourthValue, String fourthKey) {
        hashMap.put(firstKey, Integer.valueOf(firstValue));
        hashMap.put(secondKey, Integer.valueOf(secondValue));
        hashMap.put(thirdKey, Integer.valueOf(thirdValue));
        hashMap.put(fourthKey, Integer.valueOf(fourthValue));
    }

    /**
     * Same puts in the same order as putIntEntries, so equal keys again keep the last value.
     */
    public static void putIntEntriesCopy(int firstValue, HashMap hashMap, String firstKey, int secondValue, String secondKey, int thirdValue, String thirdKey, int fourthValue, String fourthKey) {
        hashMap.put(firstKey, Integer.valueOf(firstValue));
        hashMap.put(secondKey, Integer.valueOf(secondValue));
        hashMap.put(thirdKey, Integer.valueOf(thirdValue));
        hashMap.put(fourthKey, Integer.valueOf(fourthValue));
    }

    /**
     * Each putInt writes 4 bytes at the current position in the buffer's byte order, which is
     * big-endian by default, and advances it. With only 8 bytes left, the first two ints are
     * written and the third throws BufferOverflowException.
     */
    public static void putFourInts(ByteBuffer buffer, int first, int second, int third, int fourth) {
        buffer.putInt(first);
        buffer.putInt(second);
        buffer.putInt(third);
        buffer.putInt(fourth);
    }

    /**
     * The format's label comes first, then the suffix, and nothing is returned, so the caller
     * reads the builder itself.
     */
    public static void appendAdFormatLabel(MaxAdFormat maxAdFormat, StringBuilder sb, String suffix) {
        sb.append(maxAdFormat.getLabel());
        sb.append(suffix);
    }

    /**
     * The anchor id is the hashCode of the substring, so equal strings always give the same id.
     * "@+id/title" with start 5 uses "title".hashCode(), and a start past the end throws.
     */
    public static void addRuleWithHash(String id, int start, RelativeLayout.LayoutParams layoutParams, int verb) {
        layoutParams.addRule(verb, id.substring(start).hashCode());
    }

    /**
     * The index is the sum of the three ints and is read through the lexer's own charAt.
     */
    public static char lexerCharAt(int base, int offset, int extra, JSONLexerBase lexer) {
        return lexer.charAt(base + offset + extra);
    }

    /**
     * Log.w takes the tag first, so the caller's tag argument comes last here. message "count="
     * with 3 logs "count=3".
     */
    public static void logWarning(String message, int value, String tag) {
        Log.w(tag, message + value);
    }

    public static char scannerCharAt(int base, int offset, int extra, JSONScanner scanner) {
        return scanner.charAt(base + offset + extra);
    }

    /**
     * Overflow wraps silently. "a".hashCode() is 97, so offset 3 and factor 31 give 3100.
     */
    public static int hashMix(String str, int offset, int factor) {
        return (str.hashCode() + offset) * factor;
    }

    public static String concatObject(String prefix, Object obj) {
        return prefix + obj;
    }

    /**
     * The text matches concatObject, and a null obj still appends "null".
     */
    public static String concatObjectToString(String prefix, Object obj) {
        return (prefix + obj).toString();
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    /**
     * 5 with "px" gives "5px".
     */
    public static String concatIntFirst(int value, String suffix) {
        return value + suffix;
    }

    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    /**
     * The separator and message stay in sb after logging, so a reused builder keeps them.
     */
    public static void logErrorWithBuilder(StringBuilder sb, char separator, String message, String tag) {
        sb.append(separator);
        sb.append(message);
        Log.e(tag, sb.toString());
    }

    /**
     * 10, 5, 3, 2 give 10 + 5 - 3 - 2 = 10.
     */
    public static int sumMinusOffsets(int first, int second, int third, int fourth) {
        return first + second - third - fourth;
    }

    public static void appendStringLongString(StringBuilder sb, String prefix, long value, String suffix) {
        sb.append(prefix);
        sb.append(value);
        sb.append(suffix);
    }

    public static void appendThreeStrings(StringBuilder sb, String first, String second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
    }

    public static void appendFourStrings(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }

    public static String concatStringIntString(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * A null message appends "null".
     */
    public static String appendExceptionMessage(Exception exception, StringBuilder sb) {
        sb.append(exception.getMessage());
        return sb.toString();
    }

    public static void appendIntsAndStrings(StringBuilder sb, int first, String middle, int second, String suffix) {
        sb.append(first);
        sb.append(middle);
        sb.append(second);
        sb.append(suffix);
    }

    public static void logErrorMessage(String message, String detail, String tag) {
        Log.e(tag, message + detail);
    }

    public static void logWarningMessage(String message, String detail, String tag) {
        Log.w(tag, message + detail);
    }

    public static void appendStringCharString(StringBuilder sb, String prefix, char separator, String suffix) {
        sb.append(prefix);
        sb.append(separator);
        sb.append(suffix);
    }

    public static void logDebug(String message, String detail, String tag) {
        Log.d(tag, message + detail);
    }

    /**
     * base minus the product, plus offset: 4, 5, 100, 2 give 100 - 20 + 2 = 82.
     */
    public static int subtractProduct(int first, int second, int base, int offset) {
        return (base - (first * second)) + offset;
    }

    /**
     * getName gives the binary name, such as "java.lang.String", with '$' before nested class
     * names.
     */
    public static String appendClassName(Class cls, StringBuilder sb) {
        sb.append(cls.getName());
        return sb.toString();
    }

    public static String joinAppendedFour(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb.toString();
    }

    public static String joinAppendedThree(StringBuilder sb, String first, String second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }

    public static String concatStringChar(String first, String second, char suffix) {
        return first + second + suffix;
    }

    public static String concatChar(String prefix, char suffix) {
        return prefix + suffix;
    }

    /**
     * A Class renders with a "class " or "interface " prefix, so String.class adds "class
     * java.lang.String".
     */
    public static String concatClass(String prefix, Class cls) {
        return prefix + cls;
    }

    /**
     * The fragment appears through its own toString, and a null fragment gives "null".
     */
    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatLongString(String prefix, long value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatTwoIntsWithStrings(String prefix, int first, String middle, int second) {
        return prefix + first + middle + second;
    }

    public static String joinTwoInts(String prefix, int first, String middle, int second, String suffix) {
        return prefix + first + middle + second + suffix;
    }

    /**
     * 3, 4, 1, 2 give 12 + 1 + 2 = 15.
     */
    public static int multiplyAdd(int first, int second, int third, int fourth) {
        return (first * second) + third + fourth;
    }

    /**
     * Multiplying before dividing keeps precision but can overflow. 7, 3, 4, 1 give 21 / 4 = 5,
     * plus 1 is 6, and divisor 0 throws ArithmeticException.
     */
    public static int multiplyDivideAdd(int first, int second, int divisor, int offset) {
        return (first * second) / divisor + offset;
    }

    /**
     * The builder is filled with both fields before build, which returns the finished result.
     */
    public static BillingResult buildBillingResult(int responseCode, String debugMessage) {
        BillingResult.Builder builder = BillingResult.newBuilder();
        builder.setResponseCode(responseCode);
        builder.setDebugMessage(debugMessage);
        return builder.build();
    }

    /**
     * Shifts value by origin and then scales it: 5, 2, 3, 1 give (5 - 2) * 3 + 1 = 10.
     */
    public static float scaleOffsetFloat(float value, float origin, float scale, float offset) {
        return ((value - origin) * scale) + offset;
    }

    /**
     * Integer division truncates toward zero, so 7, 2, 2, 1 give 5 / 2 = 2 plus 1 is 3, while a
     * difference of -5 over 2 gives -2.
     */
    public static int divideDifferenceAdd(int first, int second, int divisor, int offset) {
        return ((first - second) / divisor) + offset;
    }

    /**
     * The Bundle holds the one string under key.
     */
    public static Bundle newBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * The inflater comes from parent's context, but the layout params come from root, which may
     * differ. When attachToRoot is true and root is not null, inflate returns root rather than the
     * new view.
     */
    public static View inflateLayout(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }
}
