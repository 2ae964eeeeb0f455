package com.eltelio.content_store;

/**
 * Purchase information.
 */
public enum PurchaseState {
	/** Purchase state indicating that the item had been purchased. */
  PURCHASED,

  /** Purchase state indicating that a pending purchase was canceled. */
  CANCELED,

  /** Purchase state indicating that a purchase had been refunded. */
  REFUNDED;

  public static PurchaseState fromOrdinal(final int ordinal) {
    final PurchaseState[] states = PurchaseState.values();

    return (ordinal < 0 || ordinal >= states.length) ? CANCELED : states[ordinal]; 
  }
}
