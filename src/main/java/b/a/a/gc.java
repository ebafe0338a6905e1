package b.a.a;

public final class gc implements b.a.b.a.f.v_2 {
    public static final gc a = new gc();

    @Override
    public final boolean a(Object o) {
        String s = (String) o;
        // Rejects only "", so "a" is the shortest valid input.
        return s.length() >= 1;
    }
}
