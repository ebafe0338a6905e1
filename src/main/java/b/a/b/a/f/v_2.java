package b.a.b.a.f;

public interface v_2 {
    boolean a(Object value);
}
