// Stand-in for outside code: the in-app billing service connection of the obfuscated billing
// client library com.c.a.a.a (the Play Store side). It is the type of c.h; see c.java.
package com.c.a.a.a;

import android.os.Bundle;
import android.os.RemoteException;

public interface d {
	/** Buy intent for (api version, package name, sku, item type, payload); RESPONSE_CODE 0 carries a BUY_INTENT. */
	Bundle a(int apiVersion, String packageName, String sku, String itemType, String payload) throws RemoteException;
}
