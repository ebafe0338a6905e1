package b.a.a;

import java.util.List;

public final class gu implements b.a.b.a.f.p {
    public static final gu a = new gu();

    @Override
    public final boolean isValid(List list) {
        // Non-empty rule: one element or more is enough to pass.
        return list.size() >= 1;
    }
}
