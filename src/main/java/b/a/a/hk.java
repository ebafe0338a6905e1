package b.a.a;

public final class hk implements b.a.b.a.f.v_2 {
    public static final hk a = new hk();

    @Override
    public final boolean a(Object o) {
        double doubleValue = (Double) o;
        // Inclusive bounds: 0.5 passes, while -0.01 and 1.01 fail.
        return doubleValue >= 0.0 && doubleValue <= 1.0;
    }
}
