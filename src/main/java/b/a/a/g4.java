package b.a.a;

public final class g4 implements b.a.b.a.f.v_2 {
    public static final g4 a = new g4();

    @Override
    public final boolean a(Object o) {
        double doubleValue = (Double) o;
        // Strictly positive: 0.0 fails, and NaN fails because NaN comparisons are false.
        return doubleValue > 0.0;
    }
}
