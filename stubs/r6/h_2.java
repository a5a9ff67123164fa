/* Stand-in for the shrunk Gson facade: hands on to the real Gson. */
package r6;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Type;

public class h_2 {
    private final Gson gson = new Gson();

    /** A JSON writer over the given writer. */
    public JsonWriter d(Writer writer) {
        try {
            return gson.newJsonWriter(writer);
        } catch (IOException e) {
            throw new m_2(e);
        }
    }

    /** Writes src as JSON of the given type. */
    public void e(Object src, Type type, JsonWriter writer) {
        try {
            gson.toJson(src, type, writer);
            writer.flush();
        } catch (IOException | JsonIOException e) {
            throw new m_2(e);
        }
    }
}
