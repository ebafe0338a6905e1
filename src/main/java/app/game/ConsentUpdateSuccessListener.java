package app.game;

import android.util.Log;

import com.calvofen.jesus.Launcher;
import com.google.android.gms.internal.consent_sdk.zzbg;
import com.google.android.gms.internal.consent_sdk.zzbq;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzct;

import java.util.Objects;

/**
 * After a consent info update, either proceeds or loads and shows the consent form.
 */
public final class ConsentUpdateSuccessListener implements b.j.b.f.c.b_2 {
    public final Launcher launcher;

    @Override
    public final void onConsentInfoUpdateSuccess() {
        Launcher current = this.launcher;
        Objects.requireNonNull(current);
        Log.w("", "requestConsentInfoUpdate success");
        ConsentLoadErrorLogger errorLogger = ConsentLoadErrorLogger.INSTANCE;
        b.j.b.f.b_2.a dismissListener = errorLogger;
        // show the consent form only when ads cannot be requested yet
        if (zzc.zza(current).zzb().canRequestAds()) {
            // Null means no error, so nothing is logged.
            errorLogger.a(null);
        } else {
            zzbq formLoader = zzc.zza(current).zzc();
            zzct.zza();
            // Form errors are passed to the same logger.
            formLoader.zzb(new zzbg(current, errorLogger), loadError -> dismissListener.a(loadError));
        }
    }

    public ConsentUpdateSuccessListener(Launcher launcher) {
        super();
        this.launcher = launcher;
    }
}
