package b.a.a;

import java.util.List;

public final class hh implements b.a.b.a.f.p {
    public static final hh a = new hh();

    @Override
    public final boolean isValid(List list) {
        // An empty list returns false; every other size returns true.
        return list.size() >= 1;
    }
}
