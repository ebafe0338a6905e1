package b.a.a;

public final class hm implements b.a.b.a.f.v_2 {
    public static final hm a = new hm();

    @Override
    public final boolean a(Object o) {
        String s = (String) o;
        // A single character is enough; the empty string fails.
        return s.length() >= 1;
    }
}
