package b.a.a;

public final class h9 implements b.a.b.a.f.v_2 {
    public static final h9 a = new h9();

    @Override
    public final boolean a(Object o) {
        long longValue = (Long) o;
        // Accepts 0 and above; a null argument throws NullPointerException.
        return longValue >= 0L;
    }
}
