package b.a.a;

public final class gr implements b.a.b.a.f.v_2 {
    public static final gr a = new gr();

    @Override
    public final boolean a(Object o) {
        String s = (String) o;
        // Only length is checked, so " " passes and "" fails.
        return s.length() >= 1;
    }
}
