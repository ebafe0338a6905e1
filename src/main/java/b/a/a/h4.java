package b.a.a;

public final class h4 implements b.a.b.a.f.v_2 {
    public static final h4 a = new h4();

    @Override
    public final boolean a(Object o) {
        double doubleValue = (Double) o;
        // Strictly positive: 0.0 and -0.0 both fail, and NaN fails too.
        return doubleValue > 0.0;
    }
}
