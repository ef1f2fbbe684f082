package galnofen.android.membership;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;

/**
 * <i>本回呼接口是 {@link FindOrCreateMemberCommand} 的回呼接口。</i>
 * 
 * @see FindOrCreateMemberCommand
 */
public interface FindOrCreateMemberCallback extends Callback {

    /**
     * <i>在 <b>Hades</b> 里查找或新建用户后，
     * Galnofen 会调用此方法以返回查找结果。</i>
     * 
     * @param member
     *            所找到或新建的用户。
     * @param created
     *            一个布尔值，若用户是新建的则为 <code>true</code> ，否则为 <code>false</code>。
     * @param callbackContext
     *            {@link #callbackContext} 设定的上下文对象。
     * @param exception
     *            在执行指令期间内所产生的例外对象。本对象可以代表：
     *            <ul>
     *            <li>{@link IllegalCommandStateException}, 若以下任一项成立：
     *            <ul>
     *            <li>区域设定 '<code>identity</code>' 为空值。</li>
     *            <li>区域设定 '<code>profile</code>' 为空值或无效。</li>
     *            </ul>
     *            </li>
     *            <li>{@link GalnofenException}，若在请求期间因任何原因而发生故障。</li>
     *            </ul>
     */
    public void onFindOrCreateMember(Member member, boolean created,
            CallbackContext callbackContext, GalnofenException exception);

}
