/*
 * Stand-in for a purchase of Google Play's in-app billing: its product and the developer payload
 * that the purchase flow was given.
 */
package de.zalrifen.socialsignaljammer.Billing;

public class Purchase {
    final String sku;
    final String developerPayload;

    public Purchase(String sku, String developerPayload) {
        this.sku = sku;
        this.developerPayload = developerPayload;
    }

    public String getSku() { return sku; }
    public String getDeveloperPayload() { return developerPayload; }
}
