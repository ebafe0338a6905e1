/*
 * Bundles the activity, ad unit id and callback into one object so a load request can travel in
 * Message.obj and be unpacked by the APIMediation handler after its delay. It holds a strong
 * reference to the activity until the message is handled.
 */
package android.coloring.tm.monetize;

import android.app.Activity;

public class AdMessage {
    private Activity       activity;
    private MediationCaller caller;
    private String          adUnitId;

    public AdMessage(Activity activity, String adUnitId, MediationCaller caller) {
        setActivity(activity);
        setAdUnitId(adUnitId);
        setCaller(caller);
    }

    public Activity getActivity() {
        return activity;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public MediationCaller getCaller() {
        return caller;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setCaller(MediationCaller caller) {
        this.caller = caller;
    }

}
