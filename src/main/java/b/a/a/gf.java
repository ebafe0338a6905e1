package b.a.a;

import java.util.List;

public final class gf implements b.a.b.a.f.p {
    public static final gf a = new gf();

    @Override
    public final boolean isValid(List list) {
        // Empty lists are rejected; this check never looks at the elements.
        return list.size() >= 1;
    }
}
