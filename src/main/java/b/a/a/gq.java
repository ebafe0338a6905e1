package b.a.a;

import java.util.List;

public final class gq implements b.a.b.a.f.p {
    public static final gq a = new gq();

    @Override
    public final boolean isValid(List list) {
        // Needs two or more elements; a one-element list fails here.
        return list.size() >= 2;
    }
}
