/*
 * Formats floats with grouping and exactly the number of decimals fixed at construction: precision
 * 2 builds the pattern ###,###,###,##0.00, while precision 0 or below adds no decimal point and
 * prints whole numbers.
 */
package numberformat;


import java.text.DecimalFormat;

public final class FixedDecimalFormatter extends FloatFormatter {
    public DecimalFormat decimalFormat;
    public int precision;

    public FixedDecimalFormatter(int precision) {
        this.precision = precision;
        StringBuffer precisionStr = new StringBuffer();
        for (int i = 0; i < precision; i++) {
            if (i == 0) {
                precisionStr.append(".");
            }
            precisionStr.append("0");
        }
        this.decimalFormat = new DecimalFormat("###,###,###,##0" + precisionStr);
    }

    @Override
    public final String format(float val) {
        return this.decimalFormat.format(val);
    }
}
