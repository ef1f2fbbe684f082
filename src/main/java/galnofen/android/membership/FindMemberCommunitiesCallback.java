package galnofen.android.membership;

import java.util.ArrayList;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;

/**
 * <i>本回呼接口是 {@link FindMemberCommunitiesCommand} 的回呼接口。</i>
 * 
 * @see FindMemberCommunitiesCommand
 */
public interface FindMemberCommunitiesCallback extends Callback {

    /**
     * <i>从 <b>Hades</b> 取得用户相关的社群清单后，
     * Galnofen 会调用此方法以返回查找结果。</i>
     * 
     * @param communities
     *            所找到社群的清单。
     * @param command
     *            生成本次回呼的指令。
     * @param callbackContext
     *            {@link #callbackContext} 设定的上下文对象。
     * @param exception
     *            在执行指令期间内所产生的例外对象。本对象可以代表：
     *            <ul>
     *            <li>{@link IllegalCommandStateException}, 若区域设定 '<code>member</code>' 与
     *            '<code>pagination</code>' 皆为空值。</li>
     *            <li>{@link GalnofenException}，若在请求期间因任何原因而发生故障。</li>
     *            </ul>
     */
    public void onFindMemberCommunities(ArrayList<Community> communities,
            FindMemberCommunitiesCommand command, CallbackContext callbackContext,
            GalnofenException exception);
}
