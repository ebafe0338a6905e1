package b.a.a;

public final class hd implements b.a.b.a.f.v_2 {
    public static final hd a = new hd();

    @Override
    public final boolean a(Object o) {
        long longValue = (Long) o;
        // Zero and positive values pass this check.
        return longValue >= 0L;
    }
}
