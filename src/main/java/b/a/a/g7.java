package b.a.a;

import org.json.JSONObject;

public final class g7 implements b.a.b.a.f.v_2 {
    public static final g7 a = new g7();

    @Override
    public final boolean a(Object o) {
        String s = (String) o;
        y.b0.b.q<String, JSONObject, b.a.b.g.d, b.a.b.g.j.b_2<String>> function = v0.a_5;
        // Length counts UTF-16 chars, so any non-empty string passes.
        return s.length() >= 1;
    }
}
