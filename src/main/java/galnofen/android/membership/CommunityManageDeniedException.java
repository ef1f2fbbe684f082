/*
 * A GalnofenException subtype; its protected constructors limit creation to this package and
 * subclasses.
 */
package galnofen.android.membership;

import galnofen.android.GalnofenException;

public class CommunityManageDeniedException extends GalnofenException
{
	protected CommunityManageDeniedException(String detailMessage)
	{
		super(detailMessage);
	}

	protected CommunityManageDeniedException(String detailMessage, Throwable throwable)
	{
		super(detailMessage, throwable);
	}
}
