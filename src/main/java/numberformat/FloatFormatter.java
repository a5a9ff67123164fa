package numberformat;

/** Turns a float into display text. */
public abstract class FloatFormatter {
    public abstract String format(float value);
}
