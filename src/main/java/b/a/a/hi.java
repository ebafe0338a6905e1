package b.a.a;

public final class hi implements b.a.b.a.f.v_2 {
    public static final hi a = new hi();

    @Override
    public final boolean a(Object o) {
        long longValue = (Long) o;
        // Zero is accepted; any negative long returns false.
        return longValue >= 0L;
    }
}
