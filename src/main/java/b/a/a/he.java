package b.a.a;

import java.util.List;

public final class he implements b.a.b.a.f.p {
    public static final he a = new he();

    @Override
    public final boolean isValid(List list) {
        // Passes for size one or more; an empty list fails.
        return list.size() >= 1;
    }
}
