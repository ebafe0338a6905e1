package b.a.a;

public final class h80 implements b.a.b.a.f.v_2 {
    public static final h80 a = new h80();

    @Override
    public final boolean a(Object o) {
        long longValue = (Long) o;
        // Zero passes; Long.MIN_VALUE and other negatives fail.
        return longValue >= 0L;
    }
}
