package b.a.a;

public final class hb implements b.a.b.a.f.v_2 {
    public static final hb a = new hb();

    @Override
    public final boolean a(Object o) {
        String s = (String) o;
        // A string of length 1 or more passes; "" fails.
        return s.length() >= 1;
    }
}
