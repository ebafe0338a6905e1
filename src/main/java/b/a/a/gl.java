package b.a.a;

import java.util.List;

public final class gl implements b.a.b.a.f.p {
    public static final gl a = new gl();

    @Override
    public final boolean isValid(List list) {
        // Fails only for an empty list; size 1 passes.
        return list.size() >= 1;
    }
}
