package com.eltelio.content_store;

/**
 * Represents the outcome of an attempt to purchase an in-app item.
 */
public enum BillingResult {
	RESULT_OK,

	RESULT_USER_CANCELED,

	RESULT_SERVICE_UNAVAILABLE,

	RESULT_BILLING_UNAVAILABLE,

	RESULT_ITEM_UNAVAILABLE,

	RESULT_DEVELOPER_ERROR,

	RESULT_ERROR;

	public static BillingResult fromOrdinal(final int ordinal) {
		final BillingResult[] states = BillingResult.values();

		return (ordinal < 0 || ordinal >= states.length) ? RESULT_ERROR : states[ordinal];
	}
}
