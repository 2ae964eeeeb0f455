// Stand-in for outside code: a purchase as reported by the obfuscated in-app billing client
// library com.c.a.a.a; see c.java.
package com.c.a.a.a;

public class h {
	/** Purchase state: 0 purchased, 1 canceled, 2 refunded. */
	public int f;

	h(int purchaseState) {
		f = purchaseState;
	}
}
