package b.a.a;

import java.util.List;

public final class hg implements b.a.b.a.f.p {
    public static final hg a = new hg();

    @Override
    public final boolean isValid(List list) {
        // Only size is tested; one element is enough to pass.
        return list.size() >= 1;
    }
}
