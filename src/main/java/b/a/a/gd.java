package b.a.a;

import java.util.List;

public final class gd implements b.a.b.a.f.p {
    public static final gd a = new gd();

    @Override
    public final boolean isValid(List list) {
        // A list with size 0 fails; size 1 or more passes.
        return list.size() >= 1;
    }
}
