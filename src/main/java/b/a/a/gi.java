package b.a.a;

import java.util.List;

public final class gi implements b.a.b.a.f.p {
    public static final gi a = new gi();

    @Override
    public final boolean isValid(List list) {
        // One element suffices; an empty list is the only failing case.
        return list.size() >= 1;
    }
}
