package b.a.a;

public final class h7 implements b.a.b.a.f.v_2 {
    public static final h7 a = new h7();

    @Override
    public final boolean a(Object o) {
        String s = (String) o;
        // Only emptiness is rejected; string content is not examined.
        return s.length() >= 1;
    }
}
