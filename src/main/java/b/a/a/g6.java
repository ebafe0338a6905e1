package b.a.a;

public final class g6 implements b.a.b.a.f.v_2 {
    public static final g6 a = new g6();

    @Override
    public final boolean a(Object o) {
        long longValue = (Long) o;
        // Zero passes, -1 fails; the full positive long range passes.
        return longValue >= 0L;
    }
}
