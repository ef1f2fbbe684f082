/*
 * Identifies one app-state entry by owner and name. Both are trimmed at construction, and equality
 * and hashing use both fields, so a Key works as a map key in the shared cache.
 */
package galnofen.android.appstate.impl;

import galnofen.android.appstate.AppStateException;
import galnofen.android.impl.validation.Validation;

public class Key {
    private final Validation<AppStateException> validation = new Validation<AppStateException>(AppStateException.class);

    public String owner;
    public String name;

    public Key(String owner, String name) throws AppStateException {
        // Validation runs only when a value is null. An empty or blank string passes and is stored
        // trimmed, so " " becomes "".
        if (owner == null) {
            validation.assertVariableNotEmptyOrThrow(owner, "owner");
        }
        if (name == null) {
            validation.assertVariableNotEmptyOrThrow(name, "name");
        }
        // Trimming makes " a" and "a" produce equal keys with the same hash.
        this.owner = owner.trim();
        this.name = name.trim();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Key key = (Key) o;

        if (name != null ? !name.equals(key.name) : key.name != null) return false;
        if (owner != null ? !owner.equals(key.owner) : key.owner != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // This combines the two hashes as 31*owner + name, consistent with equals comparing both
        // fields.
        int result = owner != null ? owner.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }
}
