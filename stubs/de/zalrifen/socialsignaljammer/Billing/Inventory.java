/*
 * Stand-in for the inventory of Google Play's in-app billing: the store here has sold nothing.
 */
package de.zalrifen.socialsignaljammer.Billing;

public class Inventory {
    public Purchase getPurchase(String sku) {
        return null;
    }
}
