package b.a.a;

import java.util.List;

public final class g40 implements b.a.b.a.f.p {
    public static final g40 a_5 = new g40();

    @Override
    public final boolean isValid(List list) {
        // Passes when at least one element is present; empty lists fail.
        return list.size() >= 1;
    }
}
