package b.a.a;

public final class gj implements b.a.b.a.f.v_2 {
    public static final gj a = new gj();

    @Override
    public final boolean a(Object o) {
        long longValue = (Long) o;
        // A null argument throws on unboxing before the comparison.
        return longValue >= 0L;
    }
}
