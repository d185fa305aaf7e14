/*
 * Adds nothing to OnLogListener; its simple name marks its log lines.
 */
package signaling;

public class OnConnectListener extends OnLogListener {
}
