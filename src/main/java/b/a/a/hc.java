package b.a.a;

public final class hc implements b.a.b.a.f.v_2 {
    public static final hc a = new hc();

    @Override
    public final boolean a(Object o) {
        String s = (String) o;
        d1.b_2.c companion = d1.b_2.a_5;
        // Only "" is rejected; whitespace-only strings are accepted.
        return s.length() >= 1;
    }
}
