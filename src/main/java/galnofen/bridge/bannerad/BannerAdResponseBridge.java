/*
 * Declares an empty bridge class exposing no methods to callers.
 */
package galnofen.bridge.bannerad;

public class BannerAdResponseBridge
{
};
