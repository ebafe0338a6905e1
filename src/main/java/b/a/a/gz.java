package b.a.a;

import java.util.List;

public final class gz implements b.a.b.a.f.p {
    public static final gz a = new gz();

    @Override
    public final boolean isValid(List list) {
        // A list with one or more elements passes; an empty list fails.
        return list.size() >= 1;
    }
}
