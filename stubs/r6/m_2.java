/* Stand-in for Gson's I/O exception (shrunk name): unchecked, wraps the cause. */
package r6;

public class m_2 extends RuntimeException {
    public m_2(Throwable cause) {
        super(cause);
    }
}
