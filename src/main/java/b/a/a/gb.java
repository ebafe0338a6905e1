package b.a.a;

public final class gb implements b.a.b.a.f.v_2 {
    public static final gb a = new gb();

    @Override
    public final boolean a(Object o) {
        String s = (String) o;
        // Whitespace-only strings pass; only length zero is rejected.
        return s.length() >= 1;
    }
}
