/*
 * Collects search filters through chainable setters, checks them in validate, and in execute turns
 * them into one JSON request for the API server's find-messages call. The found messages are not
 * returned here: execute always returns null. If any step fails after the messaging manager is
 * obtained, the failure is handed to that manager's failFind. Subclasses fix only the message
 * type, and the self type E lets every setter return the concrete command for chaining.
 */
package galnofen.android.messaging.impl;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import galnofen.android.Callback;
import galnofen.android.GalnofenException;
import galnofen.android.IllegalCommandStateException;
import galnofen.android.impl.Command;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.modules.MessagingModule;
import galnofen.android.impl.util.GalnofenUtil;
import galnofen.android.impl.util.Logger;
import galnofen.android.messaging.AddressType;
import galnofen.android.messaging.GroupDescriptor;
import galnofen.android.messaging.SortDescriptor;

/**
 * Command that finds the messages of one type that the current member sent or can see, with the
 * filters set on it: ids, a date range, source and target types and ids, an order, a grouping, an
 * offset and a limit.
 */
public abstract class BaseFindMessageCommand<E extends BaseFindMessageCommand, C extends Callback> extends Command<E, C, Void> {

    private static final Logger LOGGER = new Logger(BaseFindMessageCommand.class);

    /**
     * These sets keep insertion order and drop duplicates, so setMessageIds("a", "b", "a") sends
     * ["a","b"].
     */
    private final Set<String> messageIds = new LinkedHashSet<String>();
    private final Set<AddressType> sourceTypes = new LinkedHashSet<AddressType>();
    private final Set<AddressType> targetTypes = new LinkedHashSet<AddressType>();
    /**
     * An EnumMap iterates in the enum's order (Member, Community, Channel), so the request lists
     * the types in that order, whatever order they were added in.
     */
    private final Map<AddressType, Set<String>> sourceIds = new EnumMap<AddressType, Set<String>>(AddressType.class);
    private final Map<AddressType, Set<String>> targetIds = new EnumMap<AddressType, Set<String>>(AddressType.class);
    private Date startDate;
    private Date endDate;
    private SortDescriptor sortBy;
    private GroupDescriptor groupBy;
    private int offset;
    private int limit;

    protected BaseFindMessageCommand(GalnofenInternal galnofen, Class<C> callbackClass) {
        super(galnofen, callbackClass);
    }

    /**
     * @return the message type that the API server uses, e.g. "rqf"
     */
    protected abstract String getMessageType();

    /**
     * This is package-private, so only code in messaging.impl can reach the inferred callback.
     */
    C getFindCallback() {
        return getInferredCallback();
    }

    @SuppressWarnings("unchecked")
    public E setMessageIds(String... ids) {
        // Clearing first makes each set method replace the earlier values, while the matching add
        // method keeps them and appends.
        messageIds.clear();
        return addMessageIds(ids);
    }

    @SuppressWarnings("unchecked")
    public E addMessageIds(String... ids) {
        // A null array makes Collections.addAll throw NullPointerException.
        Collections.addAll(messageIds, ids);
        return (E) this;
    }

    public String[] getMessageIds() {
        // toArray builds a new array, so changing the result does not change the filter.
        return messageIds.toArray(new String[0]);
    }

    @SuppressWarnings("unchecked")
    public E setStartDate(Date startDate) {
        this.startDate = startDate;
        return (E) this;
    }

    public Date getStartDate() {
        return startDate;
    }

    @SuppressWarnings("unchecked")
    public E setEndDate(Date endDate) {
        this.endDate = endDate;
        return (E) this;
    }

    public Date getEndDate() {
        return endDate;
    }

    @SuppressWarnings("unchecked")
    public E setSourceTypes(AddressType... types) {
        sourceTypes.clear();
        return addSourceTypes(types);
    }

    @SuppressWarnings("unchecked")
    public E addSourceTypes(AddressType... types) {
        Collections.addAll(sourceTypes, types);
        return (E) this;
    }

    public AddressType[] getSourceTypes() {
        return sourceTypes.toArray(new AddressType[0]);
    }

    @SuppressWarnings("unchecked")
    public E setTargetTypes(AddressType... types) {
        targetTypes.clear();
        return addTargetTypes(types);
    }

    @SuppressWarnings("unchecked")
    public E addTargetTypes(AddressType... types) {
        Collections.addAll(targetTypes, types);
        return (E) this;
    }

    public AddressType[] getTargetTypes() {
        return targetTypes.toArray(new AddressType[0]);
    }

    @SuppressWarnings("unchecked")
    public E setSourceIds(AddressType type, String... ids) {
        // The type's set is removed and then re-added. As a result, setSourceIds(Member) with no
        // ids still leaves an empty set, which execute sends as "member": [].
        sourceIds.remove(type);
        return addSourceIds(type, ids);
    }

    @SuppressWarnings("unchecked")
    public E addSourceIds(AddressType type, String... ids) {
        add(sourceIds, type, ids);
        return (E) this;
    }

    public String[] getSourceIds(AddressType type) {
        return get(sourceIds, type);
    }

    @SuppressWarnings("unchecked")
    public E setTargetIds(AddressType type, String... ids) {
        targetIds.remove(type);
        return addTargetIds(type, ids);
    }

    @SuppressWarnings("unchecked")
    public E addTargetIds(AddressType type, String... ids) {
        add(targetIds, type, ids);
        return (E) this;
    }

    public String[] getTargetIds(AddressType type) {
        return get(targetIds, type);
    }

    @SuppressWarnings("unchecked")
    public E setSortBy(SortDescriptor sortBy) {
        this.sortBy = sortBy;
        return (E) this;
    }

    public SortDescriptor getSortBy() {
        return sortBy;
    }

    @SuppressWarnings("unchecked")
    public E setGroupBy(GroupDescriptor groupBy) {
        this.groupBy = groupBy;
        return (E) this;
    }

    public GroupDescriptor getGroupBy() {
        return groupBy;
    }

    @SuppressWarnings("unchecked")
    public E setOffset(int offset) {
        this.offset = offset;
        return (E) this;
    }

    public int getOffset() {
        return offset;
    }

    /**
     * @param limit the most messages to find; 0 for no limit
     */
    @SuppressWarnings("unchecked")
    public E setLimit(int limit) {
        this.limit = limit;
        return (E) this;
    }

    public int getLimit() {
        return limit;
    }

    @Override
    public void validate() throws GalnofenException {
        super.validate();
        // Zero is allowed for both values. A negative value is caught here, before any request is
        // built.
        if (offset < 0 || limit < 0) {
            throw ExceptionManager.newException(IllegalCommandStateException.class, "Arguments 'offset' and 'limit' cannot be negative");
        }
        // Equal start and end dates pass; only a start strictly after the end is rejected.
        if (startDate != null && endDate != null && startDate.after(endDate)) {
            throw ExceptionManager.newException(IllegalCommandStateException.class, "Argument 'startDate' cannot be after 'endDate'");
        }
    }

    @Override
    public Void execute() {
        MessageManager messageManager = null;
        try {
            // The manager is fetched before validate, so that validation and readiness failures
            // can be reported through failFind. If this call itself throws, the failure is only
            // logged.
            messageManager = galnofen.getModule(MessagingModule.class).getManager();
            validate();
            GalnofenUtil.assertGalnofenReadyAndAuthorized();
            // Dates are sent as milliseconds since the epoch. A null date, sort or group is put as
            // null, which Android's JSONObject treats as removing the key, so that filter is left
            // out of the request.
            JSONObject params = new JSONObject().put("type", getMessageType())
                    .put("messageIds", new JSONArray(messageIds))
                    .put("startDate", startDate == null ? null : startDate.getTime())
                    .put("endDate", endDate == null ? null : endDate.getTime())
                    .put("sourceTypes", names(sourceTypes)).put("targetTypes", names(targetTypes))
                    .put("sourceIds", ids(sourceIds)).put("targetIds", ids(targetIds))
                    .put("sortBy", sortBy == null ? null : new JSONObject().put("field", sortBy.getField()).put("ascending", sortBy.isAscending()))
                    .put("groupBy", groupBy == null ? null : groupBy.getField())
                    .put("offset", offset).put("limit", limit);
            // attachCommandToCargo runs before getCargo is read, so the cargo placed in the
            // request is the one after attaching.
            attachCommandToCargo();
            params.put("cargo", getCargo());
            // executed() is called before the API call, so it has already run when a failure in
            // that call reaches failFind.
            executed();
            galnofen.getGalnofenServices().getApiManager().execute(MessageManager.FIND_MESSAGES, params);
        } catch (Exception e) {
            LOGGER.w(e);
            if (messageManager != null) {
                messageManager.failFind(this, ExceptionManager.newException(GalnofenException.class, e));
            }
        }
        return null;
    }

    /**
     * The type's set is created on first use and then appended to. A null ids array makes
     * Arrays.asList throw NullPointerException.
     */
    private static void add(Map<AddressType, Set<String>> map, AddressType type, String... ids) {
        if (!map.containsKey(type)) {
            map.put(type, new LinkedHashSet<String>());
        }
        map.get(type).addAll(Arrays.asList(ids));
    }

    /**
     * A type that was never set gives an empty array, never null.
     */
    private static String[] get(Map<AddressType, Set<String>> map, AddressType type) {
        return map.containsKey(type) ? map.get(type).toArray(new String[0]) : new String[0];
    }

    private static JSONArray names(Set<AddressType> types) {
        JSONArray names = new JSONArray();
        for (AddressType type : types) {
            names.put(type.toJsonName());
        }
        return names;
    }

    /**
     * Builds, for example, {"member": ["m1","m2"], "channel": ["news"]}, using the lowercase type
     * names from toJsonName.
     */
    private static JSONObject ids(Map<AddressType, Set<String>> map) throws Exception {
        JSONObject ids = new JSONObject();
        for (Map.Entry<AddressType, Set<String>> entry : map.entrySet()) {
            ids.put(entry.getKey().toJsonName(), new JSONArray(entry.getValue()));
        }
        return ids;
    }
}
