package b.a.a;

public final class ga implements b.a.b.a.f.v_2 {
    public static final ga a = new ga();

    @Override
    public final boolean a(Object o) {
        long longValue = (Long) o;
        // Non-negative rule: 0 passes, Long.MIN_VALUE and -1 fail.
        return longValue >= 0L;
    }
}
