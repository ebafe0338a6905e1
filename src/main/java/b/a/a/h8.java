package b.a.a;

import java.util.List;

public final class h8 implements b.a.b.a.f.p {
    public static final h8 a = new h8();

    @Override
    public final boolean isValid(List list) {
        // Non-empty lists pass, even when every element is null.
        return list.size() >= 1;
    }
}
