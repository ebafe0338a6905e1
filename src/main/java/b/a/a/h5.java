package b.a.a;

import java.util.List;

public final class h5 implements b.a.b.a.f.p {
    public static final h5 a = new h5();

    @Override
    public final boolean isValid(List list) {
        // An empty list fails; one element is enough to pass.
        return list.size() >= 1;
    }
}
