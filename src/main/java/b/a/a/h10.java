package b.a.a;

public final class h10 implements b.a.b.a.f.v_2 {
    public static final h10 a = new h10();

    @Override
    public final boolean a(Object o) {
        long longValue = (Long) o;
        // Zero is allowed; only values below zero fail.
        return longValue >= 0L;
    }
}
