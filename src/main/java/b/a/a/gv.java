package b.a.a;

public final class gv implements b.a.b.a.f.v_2 {
    public static final gv a = new gv();

    @Override
    public final boolean a(Object o) {
        long longValue = (Long) o;
        // Zero passes; any negative long returns false.
        return longValue >= 0L;
    }
}
