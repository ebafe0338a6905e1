package b.a.a;

import java.util.List;

public final class hn implements b.a.b.a.f.p {
    public static final hn a = new hn();

    @Override
    public final boolean isValid(List list) {
        // Non-empty rule; duplicate or null elements still pass.
        return list.size() >= 1;
    }
}
