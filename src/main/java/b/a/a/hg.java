package b.a.a;

import java.util.List;

public final class hg implements b.a.b.a.f.p {
    public static final hg a = new hg();

    @Override
    public final boolean isValid(List list) {
        x0.c companion = x0.a_5;
        // Only size is tested; one element is enough to pass.
        return list.size() >= 1;
    }
}
