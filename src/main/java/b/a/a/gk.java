package b.a.a;

import java.util.List;

public final class gk implements b.a.b.a.f.p {
    public static final gk a = new gk();

    @Override
    public final boolean isValid(List list) {
        // Requires a non-empty list; duplicate elements still pass.
        return list.size() >= 1;
    }
}
