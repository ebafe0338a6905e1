package b.a.a;

import org.json.JSONObject;

public final class h7 implements b.a.b.a.f.v_2 {
    public static final h7 a = new h7();

    @Override
    public final boolean a(Object o) {
        String s = (String) o;
        y.b0.b.q<String, JSONObject, b.a.b.g.d, b.a.b.g.j.b_2<String>> function = v0.a_5;
        // Only emptiness is rejected; string content is not examined.
        return s.length() >= 1;
    }
}
