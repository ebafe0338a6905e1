package b.a.a;

import java.util.List;

public final class gu implements b.a.b.a.f.p {
    public static final gu a = new gu();

    @Override
    public final boolean isValid(List list) {
        k90 companion = o.a_5;
        // Non-empty rule: one element or more is enough to pass.
        return list.size() >= 1;
    }
}
