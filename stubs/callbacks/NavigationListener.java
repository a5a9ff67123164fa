/* Stand-in for the consent SDK's update-failure callback (a marker: this stand-in never fails). */
package callbacks;

public interface NavigationListener {
}
