package galnofen.android.membership;

import java.util.ArrayList;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;

/**
 * <i>本回呼接口是 {@link FindMembersCommand} 的回呼接口。</i>
 * 
 * @see FindMembersCommand
 */
public interface FindMembersCallback extends Callback {

    /**
     * <i>在 <b>Hades</b> 中查找成员后，
     * Galnofen 会调用此方法以返回查找结果。</i>
     * 
     * @param members
     *            所找到成员的清单。
     * @param command
     *            生成本次回呼的指令。
     * @param callbackContext
     *            {@link #callbackContext} 设定的上下文对象。
     * @param exception
     *            在执行指令期间内所产生的例外对象。本对象可以代表：
     *            <ul>
     *            <li>{@link IllegalCommandStateException}, 若所有参数皆为空值。</li>
     *            <li>{@link GalnofenException}，若在请求期间因任何原因而发生故障。</li>
     *            </ul>
     */
    public void onFindMembers(ArrayList<Member> members,
            FindMembersCommand command, CallbackContext callbackContext,
            GalnofenException exception);

}
