package b.a.a;

public final class g80 implements b.a.b.a.f.v_2 {
    public static final g80 a = new g80();

    @Override
    public final boolean a(Object o) {
        long longValue = (Long) o;
        // Zero and above pass; a negative long fails validation.
        return longValue >= 0L;
    }
}
