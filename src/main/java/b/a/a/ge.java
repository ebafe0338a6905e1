package b.a.a;

public final class ge implements b.a.b.a.f.v_2 {
    public static final ge a = new ge();

    @Override
    public final boolean a(Object o) {
        long longValue = (Long) o;
        // Zero is valid here; only values below zero are rejected.
        return longValue >= 0L;
    }
}
