/*
 * A GalnofenException subtype that can be created only within this package or by subclasses.
 */
package galnofen.android.membership;

import galnofen.android.GalnofenException;

public class CommunityNotFoundException extends GalnofenException
{
    protected CommunityNotFoundException(String message)
    {
        super(message);
    }

    protected CommunityNotFoundException(String message, Throwable throwable)
    {
        super(message, throwable);
    }
}
