/*
 * Accepts only names that do not match the timestamped backup pattern: eight digits, six digits,
 * an optional "before-restore-" part, then a 36-character hex-and-dash id.
 */
package app.task;

import java.util.function.Predicate;

public final class BackupNameFilter implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return !((String) obj).matches("[0-9]{8}-[0-9]{6}-(before-restore-)?[a-f0-9-]{36}");
    }
}
