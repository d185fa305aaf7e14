/*
 * No own behavior: OnLogListener logs the arguments under this class's name.
 */
package signaling;

public class OnErrorListener extends OnLogListener {
}
