package b.a.a;

public final class hf implements b.a.b.a.f.v_2 {
    public static final hf a = new hf();

    @Override
    public final boolean a(Object o) {
        double doubleValue = (Double) o;
        // Inclusive range: 0.0 and 1.0 pass, while 1.0001 and NaN fail.
        return doubleValue >= 0.0 && doubleValue <= 1.0;
    }
}
