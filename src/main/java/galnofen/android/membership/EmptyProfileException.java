/*
 * A GalnofenException subtype; Community throws it when the server JSON has no "profile" entry.
 */
package galnofen.android.membership;

import galnofen.android.GalnofenException;

public class EmptyProfileException extends GalnofenException
{
    protected EmptyProfileException(String message)
    {
        super(message);
    }

    protected EmptyProfileException(String message, Throwable throwable)
    {
        super(message, throwable);
    }
}
