package app.permissions.request;

import y.b0.b.a;
import y.b0.c.m;

/**
 * Adapts a no-argument callback to Runnable so it can be posted to a handler; each run invokes it
 * once.
 */
public final class CallbackRunnable implements Runnable {
    public final a callback;

    public CallbackRunnable(a callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        a callback = this.callback;
        int ignored = PermissionFragment.classInit;
        m.g(callback, "$callback");
        callback.invoke();
    }
}
