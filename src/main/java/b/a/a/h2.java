package b.a.a;

public final class h2 implements b.a.b.a.f.v_2 {
    public static final h2 a = new h2();

    @Override
    public final boolean a(Object o) {
        long longValue = (Long) o;
        // Accepts 0 and up; a null argument throws on unboxing.
        return longValue >= 0L;
    }
}
