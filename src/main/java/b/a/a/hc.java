package b.a.a;

public final class hc implements b.a.b.a.f.v_2 {
    public static final hc a = new hc();

    @Override
    public final boolean a(Object o) {
        String s = (String) o;
        // Only "" is rejected; whitespace-only strings are accepted.
        return s.length() >= 1;
    }
}
