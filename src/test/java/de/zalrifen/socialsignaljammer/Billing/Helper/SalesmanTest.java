/*
 * Checks through the options menu that the premium offer stays until the store reports a purchase
 * that carries the app's own payload. premiumOffered reads the visibility that MainActivity gives
 * the premium item. storeHolds feeds an inventory straight into a new Salesman's inventory
 * listener, bypassing the store.
 */
package de.zalrifen.socialsignaljammer.Billing.Helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import de.zalrifen.socialsignaljammer.Billing.IabResult;
import de.zalrifen.socialsignaljammer.Billing.Inventory;
import de.zalrifen.socialsignaljammer.Billing.Purchase;
import de.zalrifen.socialsignaljammer.MainActivity;
import de.zalrifen.socialsignaljammer.R;
import de.zalrifen.socialsignaljammer.TestDevice;

@RunWith(RobolectricTestRunner.class)
public class SalesmanTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        TestDevice.install();
        activity = TestDevice.startMain();
    }

    private boolean premiumOffered() {
        return TestDevice.optionsMenu(activity).findItem(R.id.action_premium).isVisible();
    }

    /**
     * Reports an inventory holding this purchase, as the store would for a buyer; made here, in
     * the tests alone.
     */
    private void storeHolds(final Purchase purchase) {
        // The inventory returns the purchase only for its own sku and returns null for any other.
        new Salesman(activity).inventoryListener.onQueryInventoryFinished(new IabResult(0, null), new Inventory() {
            @Override
            public Purchase getPurchase(String sku) {
                return sku.equals(purchase.getSku()) ? purchase : null;
            }
        });
    }

    @Test
    public void startAndPurchaseFlowLeaveTheAppUnpaid() {
        assertTrue(premiumOffered());
        // Clicking premium starts the purchase flow. Under the test runner that flow completes no
        // purchase, so the item stays visible and the purchased toast never appears.
        TestDevice.clickAction(activity, R.id.action_premium);
        assertTrue(premiumOffered());
        assertFalse(activity.getString(R.string.toast_purchased_premium).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void onlyAPurchaseWithTheAppsPayloadMakesItPremium() {
        // The right sku with a wrong payload must leave the offer in place. Only the payload from
        // MagicString.generatePayload hides it.
        storeHolds(new Purchase("premium_social_jammer", "forged payload"));
        assertTrue(premiumOffered());
        storeHolds(new Purchase("premium_social_jammer", MagicString.generatePayload()));
        assertFalse(premiumOffered());
    }
}
