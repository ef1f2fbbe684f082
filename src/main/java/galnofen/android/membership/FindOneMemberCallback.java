package galnofen.android.membership;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;

/**
 * <i>本回呼接口是 {@link FindOneMemberCommand} 的回呼接口。</i>
 * 
 * @see FindOneMemberCommand
 */
public interface FindOneMemberCallback extends Callback {

    /**
     * <i>在 Hades 中查找用户后，
     * Galnofen 会调用此方法以返回查找结果。</i>
     * 
     * @param member
     *            所找到的用户。
     * @param callbackContext
     *            {@link #callbackContext} 设定的上下文对象。
     * @param exception
     *            在执行指令期间内所产生的例外对象。本对象可以代表：
     *            <ul>
     *            <li>{@link GalnofenException}，若在请求期间因任何原因而发生故障。</li>
     *            </ul>
     */
    public void onFindOneMember(Member member, CallbackContext callbackContext,
            GalnofenException exception);

}
