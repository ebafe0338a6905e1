package b.a.a;

public final class g60 implements b.a.b.a.f.v_2 {
    public static final g60 a_5 = new g60();

    @Override
    public final boolean a(Object o) {
        long longValue = (Long) o;
        // Strictly positive: 0 fails and 1 is the smallest accepted value.
        return longValue > 0L;
    }
}
