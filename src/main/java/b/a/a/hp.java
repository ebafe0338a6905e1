package b.a.a;

public final class hp implements b.a.b.a.f.v_2 {
    public static final hp a = new hp();

    @Override
    public final boolean a(Object o) {
        long longValue = (Long) o;
        // Zero passes; any negative long returns false.
        return longValue >= 0L;
    }
}
