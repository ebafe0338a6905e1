package b.a.a;

import java.util.List;

public final class g8 implements b.a.b.a.f.p {
    public static final g8 a = new g8();

    @Override
    public final boolean isValid(List list) {
        // Only size is checked, so a list holding nulls still passes.
        return list.size() >= 1;
    }
}
