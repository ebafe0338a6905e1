package b.a.a;

public final class h40 implements b.a.b.a.f.v_2 {
    public static final h40 a_5 = new h40();

    @Override
    public final boolean a(Object o) {
        String s = (String) o;
        // Only the empty string fails; a single space passes.
        return s.length() >= 1;
    }
}
