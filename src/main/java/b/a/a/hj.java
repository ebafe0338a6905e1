package b.a.a;

import java.util.List;

public final class hj implements b.a.b.a.f.p {
    public static final hj a = new hj();

    @Override
    public final boolean isValid(List list) {
        // Requires at least one element; elements are not examined.
        return list.size() >= 1;
    }
}
