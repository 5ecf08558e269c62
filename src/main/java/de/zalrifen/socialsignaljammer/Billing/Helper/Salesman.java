/*
 * Drives in-app billing for a single premium product through IabHelper. The constructor starts
 * asynchronous setup, which on success queries the inventory; inventoryListener then checks any
 * owned premium purchase and reports the result. purchasePremiumAccount starts a purchase that
 * carries an encrypted payload, and purchaseListener verifies the completed purchase before
 * granting premium. The hosting activity must forward its results to onPurchaseFlowFinished and
 * must be a MainActivity, since both listeners cast it to call onPremiumStatusKnown. destroy
 * releases the helper and nulls it, so callbacks that arrive later return without acting.
 */
package de.zalrifen.socialsignaljammer.Billing.Helper;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import de.zalrifen.socialsignaljammer.Billing.IabHelper;
import de.zalrifen.socialsignaljammer.Billing.IabResult;
import de.zalrifen.socialsignaljammer.Billing.Inventory;
import de.zalrifen.socialsignaljammer.Billing.Purchase;
import de.zalrifen.socialsignaljammer.MainActivity;
import de.zalrifen.socialsignaljammer.R;

public class Salesman {
    static final String logTag = Salesman.class.getSimpleName();
    /**
     * Becomes null after destroy, and every callback checks for that before using it.
     */
    IabHelper helper;
    final Activity activity;
    /**
     * Shared by both listeners. It stays false until the inventory query or a completed purchase
     * verifies ownership, and while true it stops purchasePremiumAccount from launching a flow.
     */
    boolean premium = false;

    public Salesman(Activity activity){
        this.activity = activity;
        MagicString.getAppId1();
        // The string assembled by getAppId3 is passed to IabHelper as its base64EncodedPublicKey
        // argument.
        String base64EncodedPublicKey = MagicString.getAppId3();

        Log.d(logTag, "Creating IAB helper.");
        helper = new IabHelper(this.activity, base64EncodedPublicKey);
        helper.enableDebugLogging(false);

        Log.d(logTag, "Starting setup.");
        // Setup finishes asynchronously. The inventory query runs only after a successful result,
        // and only if the helper has not been destroyed in the meantime.
        helper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                Log.d(logTag, "Setup finished.");

                if (!result.isSuccess()) {
                    Log.d(logTag, "Problem setting up in-app billing: " + result);
                    return;
                }

                if (helper == null) return;

                Log.d(logTag, "Setup successful. Querying inventory.");
                helper.queryInventoryAsync(inventoryListener);
            }
        });
    }

    public void destroy(){
        if (helper != null) {
            helper.dispose();
            helper = null;
        }
    }


    /**
     * A fresh payload is built for each attempt, so verifyPurchase can recognise it when the
     * purchase completes. 10001 is this flow's request code; it comes back to the helper through
     * onPurchaseFlowFinished.
     */
    public void purchasePremiumAccount(){
        String payload = MagicString.generatePayload();

        Log.d(logTag, payload);
        helper.flagEndAsync();
        if (!premium) {
            helper.launchPurchaseFlow(activity, "premium_social_jammer", 10001, purchaseListener, payload);
        }
    }

    /**
     * Call this from the activity's onActivityResult with the arguments unchanged. It returns true
     * only when the helper still exists and handles the result; otherwise it returns false so the
     * activity can process the result itself.
     */
    public boolean onPurchaseFlowFinished(int requestCode, int resultCode, Intent data){

        Log.d(logTag, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        if (helper != null && helper.handleActivityResult(requestCode, resultCode, data)) {
            Log.d(logTag, "onActivityResult handled by IABUtil.");
            return true;
        }

        return false;
    }


    /**
     * Runs when the inventory query completes, and a failed query leaves premium unchanged and
     * notifies no one. On success, premium becomes true only if a premium_social_jammer purchase
     * exists and its payload verifies. The activity is told the outcome either way.
     */
    final IabHelper.QueryInventoryFinishedListener inventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d(logTag, "Query inventory finished.");
            if (helper == null) return;

            if (result.isFailure()) {
                Log.d(logTag, "Failed to query inventory: " + result);
                return;
            }

            Log.d(logTag, "Query inventory was successful.");

            Purchase premiumPurchase = inventory.getPurchase("premium_social_jammer");
            premium = (premiumPurchase != null && verifyPurchase(premiumPurchase));
            Log.d(logTag, "User is " + (premium ? "PREMIUM" : "NOT PREMIUM"));

            ((MainActivity)activity).onPremiumStatusKnown(premium);

        }
    };

    /**
     * Checks, in order, that the helper is alive, that the result succeeded and that the payload
     * verifies; any failure returns with premium unchanged. Only a verified premium_social_jammer
     * purchase sets premium, shows a toast and notifies the activity.
     */
    final IabHelper.OnIabPurchaseFinishedListener purchaseListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase)
        {
            Log.d(logTag, "Purchase finished: " + result + ", purchase: " + purchase);

            if (helper == null) return;

            if (result.isFailure()) {
                // Handle error
                Log.d(logTag, "Error purchasing: " + result);
                return;
            }
            else if (!verifyPurchase(purchase)) {
                // Developer payload does not verify
                Log.d(logTag, "Error purchasing. Authenticity verification failed.");
                return;
            }

            Log.d(logTag, "Purchase successful.");

            if (purchase.getSku().equals("premium_social_jammer")) {
                Log.d(logTag, "Purchase is premium upgrade. Congratulating user.");
                Toast.makeText(activity, R.string.toast_purchased_premium, Toast.LENGTH_SHORT).show();
                premium = true;

                ((MainActivity)activity).onPremiumStatusKnown(premium);
            }
        }
    };

    /**
     * Decrypts the developer payload and checks the marker inside it. A payload that fails to
     * decrypt becomes null and therefore fails verification.
     */
    boolean verifyPurchase(Purchase purchase){
       String payload = purchase.getDeveloperPayload();
       payload = MagicString.decryptPayload(payload);
       return MagicString.verifyPayload(payload);
    }
}
