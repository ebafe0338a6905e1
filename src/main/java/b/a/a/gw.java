package b.a.a;

import java.util.List;

public final class gw implements b.a.b.a.f.p {
    public static final gw a = new gw();

    @Override
    public final boolean isValid(List list) {
        // Empty lists fail; null elements inside the list are not checked.
        return list.size() >= 1;
    }
}
