package b.a.a;

import org.json.JSONObject;

public final class h3 implements b.a.b.a.f.v_2 {
    public static final h3 a = new h3();

    @Override
    public final boolean a(Object o) {
        String s = (String) o;
        y.b0.b.q<String, JSONObject, b.a.b.g.d, b.a.b.g.j.b_2<Long>> function = p90.a_5;
        // Any non-empty string passes; its contents are never parsed here.
        return s.length() >= 1;
    }
}
