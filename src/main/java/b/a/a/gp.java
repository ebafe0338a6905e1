package b.a.a;

import java.util.List;

public final class gp implements b.a.b.a.f.p {
    public static final gp a = new gp();

    @Override
    public final boolean isValid(List list) {
        // An empty list fails and a single element passes.
        return list.size() >= 1;
    }
}
