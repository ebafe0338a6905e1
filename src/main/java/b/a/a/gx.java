package b.a.a;

import java.util.List;

public final class gx implements b.a.b.a.f.p {
    public static final gx a = new gx();

    @Override
    public final boolean isValid(List list) {
        // Requires at least one element; size is the only criterion.
        return list.size() >= 1;
    }
}
