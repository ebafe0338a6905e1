package b.a.a;

import java.util.List;

public final class gn implements b.a.b.a.f.p {
    public static final gn a = new gn();

    @Override
    public final boolean isValid(List list) {
        // Only emptiness is rejected; list contents are not examined.
        return list.size() >= 1;
    }
}
