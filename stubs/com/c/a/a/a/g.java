// Stand-in for outside code: the result (response code and message) of the obfuscated in-app
// billing client library com.c.a.a.a; see c.java.
package com.c.a.a.a;

public class g {
	public int a;
	public String b;

	public g(int response, String message) {
		a = response;
		b = message + " (response: " + c.a(response) + ")";
	}

	/** Success is response 0. */
	public boolean a() {
		return a == 0;
	}
}
