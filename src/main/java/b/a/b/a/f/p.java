package b.a.b.a.f;

import java.util.List;

public interface p {
    boolean isValid(List list);
}
