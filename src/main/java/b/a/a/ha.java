package b.a.a;

public final class ha implements b.a.b.a.f.v_2 {
    public static final ha a = new ha();

    @Override
    public final boolean a(Object o) {
        long longValue = (Long) o;
        // Negative values fail; the full non-negative range passes.
        return longValue >= 0L;
    }
}
