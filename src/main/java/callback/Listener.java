package callback;

/**
 * 被观察的监听器
 */
public interface Listener<Param> {
}
