package b.a.a;

import java.util.List;

public final class gm implements b.a.b.a.f.p {
    public static final gm a = new gm();

    @Override
    public final boolean isValid(List list) {
        // Any list with size one or more is accepted as valid.
        return list.size() >= 1;
    }
}
