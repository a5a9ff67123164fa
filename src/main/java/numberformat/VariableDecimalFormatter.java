/*
 * Formats floats with a grouped DecimalFormat whose decimal count can change after construction.
 * The constructor delegates to setPrecision, and each later call replaces the pattern, so
 * precision 1 yields ###,###,###,##0.0 and 0 yields no decimal point.
 */
package numberformat;


import java.text.DecimalFormat;

public final class VariableDecimalFormatter extends FloatFormatter {
    public DecimalFormat decimalFormat;

    public final void setPrecision(int precision) {
        StringBuffer precisionStr = new StringBuffer();
        for (int i = 0; i < precision; i++) {
            if (i == 0) {
                precisionStr.append(".");
            }
            precisionStr.append("0");
        }
        this.decimalFormat = new DecimalFormat("###,###,###,##0" + precisionStr);
    }

    public VariableDecimalFormatter(int precision) {
        setPrecision(precision);
    }

    @Override
    public final String format(float val) {
        return this.decimalFormat.format(val);
    }
}
