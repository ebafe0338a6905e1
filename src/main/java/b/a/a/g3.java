package b.a.a;

public final class g3 implements b.a.b.a.f.v_2 {
    public static final g3 a = new g3();

    @Override
    public final boolean a(Object o) {
        String s = (String) o;
        // Only the empty string fails; a single space still passes.
        return s.length() >= 1;
    }
}
