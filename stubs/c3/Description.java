/* Stand-in for the chart library's description label: only the enabled flag a is used. */
package c3;

public class Description extends ComponentBase {
}
