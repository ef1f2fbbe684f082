/*
 * A GalnofenException subtype with protected constructors, so only this package or subclasses can
 * create it.
 */
package galnofen.android.membership;

import galnofen.android.GalnofenException;

public class CommunityLeaveDeniedException extends GalnofenException
{
    protected CommunityLeaveDeniedException(String detailMessage)
    {
        super(detailMessage);
    }

    protected CommunityLeaveDeniedException(String detailMessage, Throwable throwable)
    {
        super(detailMessage, throwable);
    }
}
