/*
 * Only logs, via OnLogListener, under this class's simple name.
 */
package signaling;

public class OnConnectErrorListener extends OnLogListener {
}
