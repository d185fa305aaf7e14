/*
 * Inherits OnLogListener unchanged, so each call is just one debug line.
 */
package signaling;

public class OnDisconnectListener extends OnLogListener {
}
