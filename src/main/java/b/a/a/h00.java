package b.a.a;

public final class h00 implements b.a.b.a.f.v_2 {
    public static final h00 a = new h00();

    @Override
    public final boolean a(Object o) {
        long longValue = (Long) o;
        // Non-negative check: 0 is valid and negatives are rejected.
        return longValue >= 0L;
    }
}
