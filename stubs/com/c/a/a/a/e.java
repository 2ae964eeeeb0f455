// Stand-in for outside code: the purchase-finished listener of the obfuscated in-app billing
// client library com.c.a.a.a; see c.java.
package com.c.a.a.a;

public interface e {
	void a(g result, h purchase);
}
