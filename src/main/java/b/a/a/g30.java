package b.a.a;

import java.util.List;

public final class g30 implements b.a.b.a.f.p {
    public static final g30 a_5 = new g30();

    @Override
    public final boolean isValid(List list) {
        // An empty list fails; any list with one element passes.
        return list.size() >= 1;
    }
}
