package b.a.a;

import java.util.List;

public final class g70 implements b.a.b.a.f.p {
    public static final g70 a = new g70();

    @Override
    public final boolean isValid(List list) {
        // Requires a non-empty list; element contents are not inspected.
        return list.size() >= 1;
    }
}
