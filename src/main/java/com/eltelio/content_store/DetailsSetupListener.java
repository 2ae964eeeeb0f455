package com.eltelio.content_store;

/**
 * Called automatically by the in-app billing library after the billing helper
 * is setup.
 */
final class DetailsSetupListener implements com.c.a.a.a.f {
	final Details details;

	DetailsSetupListener(final Details details)
	{
		this.details = details;
	}

	@Override
	public void a(final com.c.a.a.a.g result) {
		if (result.a()) {
			details.hideDialog();
		}
	}
}
