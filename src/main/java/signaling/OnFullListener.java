/*
 * Only logs its arguments, tagged by this class's simple name.
 */
package signaling;

public class OnFullListener extends OnLogListener {
}
