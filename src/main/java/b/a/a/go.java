package b.a.a;

public final class go implements b.a.b.a.f.v_2 {
    public static final go a = new go();

    @Override
    public final boolean a(Object o) {
        long longValue = (Long) o;
        // Both bounds are inclusive: 0 and 360 pass, 361 fails.
        return longValue >= 0L && longValue <= 360L;
    }
}
