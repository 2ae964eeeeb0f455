// Stand-in for outside code: the setup-finished listener of the obfuscated in-app billing client
// library com.c.a.a.a; see c.java.
package com.c.a.a.a;

public interface f {
	void a(g result);
}
