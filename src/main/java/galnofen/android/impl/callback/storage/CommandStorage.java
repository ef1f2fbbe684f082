package galnofen.android.impl.callback.storage;

import org.json.JSONObject;

import galnofen.android.impl.Command;

/**
 * Keeps the commands whose replies need the command itself, such as paginated finds.
 */
public class CommandStorage extends ObjectStorage<Command> {

    public CommandStorage() {
        // The name "command" is the cargo field that carries a stored command's key.
        super("command");
    }

    /**
     * @return the command bound to this cargo, or null when there is none of that class
     */
    public <T extends Command> T getCommandByCargo(Class<T> clazz, JSONObject cargo) {
        Command command = getByCargo(cargo);
        // A missing key, or a command of another class, gives null.
        return clazz.isInstance(command) ? clazz.cast(command) : null;
    }
}
