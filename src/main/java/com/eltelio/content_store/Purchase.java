/*
 * Holds one purchase record in public mutable fields, with no validation. The constructor takes
 * orderId before packageName, the reverse of the field order, so callers must pass those two
 * arguments in the constructor's order.
 */
package com.eltelio.content_store;

/**
 * Represents an in-app billing purchase.
 */
public final class Purchase {
    public PurchaseState state;
    public String packageName;
    public String orderId;
    public String token;
    public long purchaseTime;
    public String sku;

    public Purchase(
            final PurchaseState state,
            final String orderId,
            final String packageName,
            final String sku,
            final long purchaseTime,
            final String token
            ) {
        this.state = state;
        this.orderId = orderId;
        this.packageName = packageName;
        this.sku = sku;
        this.purchaseTime = purchaseTime;
        this.token = token;
    }
}
