package b.a.a;

import java.util.List;

public final class gs implements b.a.b.a.f.p {
    public static final gs a = new gs();

    @Override
    public final boolean isValid(List list) {
        // Returns false only when the list has no elements.
        return list.size() >= 1;
    }
}
