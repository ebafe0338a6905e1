package b.a.a;

import java.util.List;

public final class h70 implements b.a.b.a.f.p {
    public static final h70 a = new h70();

    @Override
    public final boolean isValid(List list) {
        // A list with size zero fails; any other size passes.
        return list.size() >= 1;
    }
}
