package com.eltelio.content_store;

import java.security.SecureRandom;

/**
 * Nonces for requests to the Market billing service.
 */
public final class BillingSecurity {
	private static final SecureRandom RANDOM = new SecureRandom();

	public static long generateNonce() {
		return RANDOM.nextLong();
	}
}
