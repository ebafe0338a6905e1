package b.a.a;

public final class g5 implements b.a.b.a.f.v_2 {
    public static final g5 a = new g5();

    @Override
    public final boolean a(Object o) {
        double doubleValue = (Double) o;
        // Both bounds are inclusive: 0.0 and 1.0 pass, NaN fails.
        return doubleValue >= 0.0 && doubleValue <= 1.0;
    }
}
