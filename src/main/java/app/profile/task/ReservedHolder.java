/*
 * Declares an empty final class that has no fields or behavior.
 */
package app.profile.task;

public final class ReservedHolder {
}
