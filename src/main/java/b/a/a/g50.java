package b.a.a;

public final class g50 implements b.a.b.a.f.v_2 {
    public static final g50 a = new g50();

    @Override
    public final boolean a(Object o) {
        // A null argument throws NullPointerException on unboxing to long.
        long longValue = (Long) o;
        // Zero is accepted; only negative values fail this check.
        return longValue >= 0L;
    }
}
