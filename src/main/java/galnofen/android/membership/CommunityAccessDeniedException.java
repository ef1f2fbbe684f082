package galnofen.android.membership;

import galnofen.android.GalnofenException;

/**
 * Raised as a GalnofenException subtype; instances are created within this package.
 */
public class CommunityAccessDeniedException extends GalnofenException
{
	protected CommunityAccessDeniedException(String message)
	{
		super(message);
	}

	protected CommunityAccessDeniedException(String message, Throwable throwable)
	{
		super(message, throwable);
	}
}
