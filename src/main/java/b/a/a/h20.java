package b.a.a;

public final class h20 implements b.a.b.a.f.v_2 {
    public static final h20 a_5 = new h20();

    @Override
    public final boolean a(Object o) {
        long longValue = (Long) o;
        // Negative values fail; 0 is the smallest accepted value.
        return longValue >= 0L;
    }
}
