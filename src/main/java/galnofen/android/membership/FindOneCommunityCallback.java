package galnofen.android.membership;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;

/**
 * <i>本回呼接口是 {@link FindOneCommunityCommand} 的回呼接口。</i>
 * 
 * @see FindOneCommunityCommand
 */
public interface FindOneCommunityCallback extends Callback {

    /**
     * <i>在 <b>Hades</b> 中查找社群后，
     * Galnofen 会调用此方法以返回查找结果。</i>
     * 
     * @param community
     *            所找到的社群。
     * @param callbackContext
     *            {@link #callbackContext} 设定的上下文对象。
     * @param exception
     *            在执行指令期间内所产生的例外对象。本对象可以代表：
     *            <ul>
     *            <li>{@link GalnofenException}，若在请求期间因任何原因而发生故障。</li>
     *            </ul>
     */
    public void onFindOneCommunity(Community community,
            CallbackContext callbackContext, GalnofenException exception);

}
