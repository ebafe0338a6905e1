package b.a.a;

public final class h60 implements b.a.b.a.f.v_2 {
    public static final h60 a_5 = new h60();

    @Override
    public final boolean a(Object o) {
        long longValue = (Long) o;
        // Zero is rejected; values must be 1 or greater.
        return longValue > 0L;
    }
}
