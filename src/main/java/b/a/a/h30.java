package b.a.a;

public final class h30 implements b.a.b.a.f.v_2 {
    public static final h30 a_5 = new h30();

    @Override
    public final boolean a(Object o) {
        long longValue = (Long) o;
        // Zero and positive values pass; -1 returns false.
        return longValue >= 0L;
    }
}
