package b.a.a;

public final class gy implements b.a.b.a.f.v_2 {
    public static final gy a = new gy();

    @Override
    public final boolean a(Object o) {
        long longValue = (Long) o;
        // Accepts zero and every positive long; -1 fails.
        return longValue >= 0L;
    }
}
