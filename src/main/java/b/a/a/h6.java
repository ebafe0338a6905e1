package b.a.a;

public final class h6 implements b.a.b.a.f.v_2 {
    public static final h6 a = new h6();

    @Override
    public final boolean a(Object o) {
        long longValue = (Long) o;
        // Non-negative rule: 0 passes and negatives fail.
        return longValue >= 0L;
    }
}
