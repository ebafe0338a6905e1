package b.a.a;

public final class gh implements b.a.b.a.f.v_2 {
    public static final gh a = new gh();

    @Override
    public final boolean a(Object o) {
        long longValue = (Long) o;
        // Accepts 0 through Long.MAX_VALUE inclusive; negatives fail.
        return longValue >= 0L;
    }
}
