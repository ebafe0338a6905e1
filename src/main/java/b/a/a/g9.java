package b.a.a;

public final class g9 implements b.a.b.a.f.v_2 {
    public static final g9 a = new g9();

    @Override
    public final boolean a(Object o) {
        String s = (String) o;
        // Any string of length one or more passes; "" fails.
        return s.length() >= 1;
    }
}
