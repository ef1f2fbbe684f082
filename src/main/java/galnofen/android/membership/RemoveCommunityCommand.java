/*
 * Builds and sends a request that removes a community for the current member. execute validates,
 * binds the community to the cargo, puts the cargo, member id and community id into JSON
 * parameters, and hands them to the API manager under the name hadesRemoveCommunity. Results come
 * back through a RemoveCommunityCallback, and execute itself always returns null.
 */
package galnofen.android.membership;

import galnofen.android.IllegalCommandStateException;
import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.util.Logger;
import galnofen.android.membership.impl.MembershipCommand;

import org.json.JSONObject;

public class RemoveCommunityCommand
  extends MembershipCommand<RemoveCommunityCommand, RemoveCommunityCallback, Void>
{
  private final Logger LOGGER = new Logger(RemoveCommunityCommand.class);
  private final Community community;
  
  protected RemoveCommunityCommand(GalnofenInternal galnofen, Community community)
  {
    super(galnofen, RemoveCommunityCallback.class);

    this.community = community;
  }

  @Override
public void validate()
    throws GalnofenException
  {
    super.validate();

    // The parent checks run first, so their failures take precedence over a null community.
    if (this.community == null){
      throw ExceptionManager.newException(IllegalCommandStateException.class, "Argument 'community' cannot be null");
    }
  }

  public Community getCommunity()
  {
    return this.community;
  }

  @Override
public Void execute()
  {
    try
    {
      // Validation runs before the community is bound or dereferenced, so a null community throws
      // here and that exception reaches the callback through the catch below.
      validate();
      bindCommunityToCargo(this.community);

      JSONObject params = new JSONObject();

      attachInferredCallbackToCargo();
      params.put("cargo", getCargo());
      params.put("memberId", getCurrentMemberOrThrow().getMemberId());
      params.put("communityId", this.community.getCommunityId());

      executed();
      getApiManager().execute("hadesRemoveCommunity", params);
    } catch (Exception e){
      this.LOGGER.w(e);
      // Failures go to the callback as a GalnofenException rather than being thrown to the caller.
      getInferredCallback().onRemoveCommunity(getCallbackContext(), ExceptionManager.newException(GalnofenException.class, e));
    } catch (Throwable throwable) {
      // Throwables that are not Exceptions, such as errors, are only logged, and the callback is
      // not notified.
      this.LOGGER.e(throwable);
    }

    return null;
  }
}
