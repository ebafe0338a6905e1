package b.a.a;

public final class h50 implements b.a.b.a.f.v_2 {
    public static final h50 a = new h50();

    @Override
    public final boolean a(Object o) {
        String s = (String) o;
        // Length one or more passes, so " " is accepted.
        return s.length() >= 1;
    }
}
