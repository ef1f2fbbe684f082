/*
 * A GalnofenException subtype whose protected constructors restrict creation to this package and
 * subclasses.
 */
package galnofen.android.membership;

import galnofen.android.GalnofenException;

public class CurrentMemberNotFoundException extends GalnofenException
{
	protected CurrentMemberNotFoundException(String detailMessage)
	{
		super(detailMessage);
	}

	protected CurrentMemberNotFoundException(String detailMessage, Throwable throwable)
	{
		super(detailMessage, throwable);
	}
}
