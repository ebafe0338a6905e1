/*
 * Listens for billing client connection changes. Its constructor ignores the BillingManager
 * argument, and setup-finished and disconnect both do nothing.
 */
package app.monetize;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public class BillingSetupListener implements BillingClientStateListener
{
    public BillingSetupListener(BillingManager payMethod){

    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult)
    {
        //init billing finish
    }

    @Override
    public void onBillingServiceDisconnected()
    {

    }
}
