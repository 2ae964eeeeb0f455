// Stand-in for outside code: Android Market's in-app billing service interface (the old
// Market billing API), which BillingService binds to and BillingHelper sends requests through.
// Market itself is not here, so nothing provides this service and binding to it fails.
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IMarketBillingService extends IInterface {
	Bundle sendBillingRequest(Bundle request) throws RemoteException;

	abstract class Stub extends Binder implements IMarketBillingService {
		/** The service behind a binder from the same process; null when it is none. */
		public static IMarketBillingService asInterface(IBinder binder) {
			return binder == null ? null : (IMarketBillingService) binder.queryLocalInterface(IMarketBillingService.class.getName());
		}
	}
}
