/*
 * Identity helper: text returns exactly the string it is given.
 */
package app.task;

public final class Strings {
    public static String text(String text) {
        return text;
    }
}
