package b.a.a;

import java.util.List;

public final class hl implements b.a.b.a.f.p {
    public static final hl a = new hl();

    @Override
    public final boolean isValid(List list) {
        // Fails only when the list has no elements.
        return list.size() >= 1;
    }
}
