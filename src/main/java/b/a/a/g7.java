package b.a.a;

public final class g7 implements b.a.b.a.f.v_2 {
    public static final g7 a = new g7();

    @Override
    public final boolean a(Object o) {
        String s = (String) o;
        // Length counts UTF-16 chars, so any non-empty string passes.
        return s.length() >= 1;
    }
}
