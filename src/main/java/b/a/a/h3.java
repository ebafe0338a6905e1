package b.a.a;

public final class h3 implements b.a.b.a.f.v_2 {
    public static final h3 a = new h3();

    @Override
    public final boolean a(Object o) {
        String s = (String) o;
        // Any non-empty string passes; its contents are never parsed here.
        return s.length() >= 1;
    }
}
