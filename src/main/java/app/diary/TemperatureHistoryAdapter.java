/*
 * Lists diary entries as read-only rows of date, Celsius, Fahrenheit and pulse with alternating
 * backgrounds. Constructing the adapter also replaces the shared TemperatureStore helper and
 * writable database, so code that later uses TemperatureStore.database, such as the delete
 * listener, works on the connection opened here. Rows are created from row_analyze_data and filled
 * in onBindViewHolder straight from the entries list, which the adapter holds by reference.
 */
package app.diary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.DiaryEntry;
import app.temperature.TemperatureStore;

import com.pulseoximeter.pulse.rate.checker.R;

import java.util.List;

public final class TemperatureHistoryAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Resource ids are picked by position modulo the array length, so adding a colour here changes
     * the cycle.
     */
    public int[] backgroundColors = {R.color.white, R.color.text_view_bg_color};

    public final List<DiaryEntry> entries;

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public LinearLayout mainLayout;
        public TextView dateView, celsiusView, fahrenheitView, pulseView;

        public RowHolder(View v) {
            super(v);
            mainLayout = (LinearLayout) v.findViewById(R.id.analyze_row_lin_main);
            dateView = (TextView) v.findViewById(R.id.analyze_row_txt_date);
            celsiusView = (TextView) v.findViewById(R.id.analyze_row_txt_cel);
            fahrenheitView = (TextView) v.findViewById(R.id.analyze_row_txt_fah);
            pulseView = (TextView) v.findViewById(R.id.analyze_row_txt_pulse);
        }
    }

    public TemperatureHistoryAdapter(List<DiaryEntry> temperatureList, Context context) {
        super();
        this.entries = temperatureList;
        this.context = context;
        AnimationUtils.loadAnimation(context, R.anim.view_push);
        // Opens the shared writable database, closing the one it replaces
        if (TemperatureStore.dbHelper != null) {
            TemperatureStore.dbHelper.close();
        }
        TemperatureStore.database = (TemperatureStore.dbHelper = new TemperatureStore.TemperatureDbHelper(context)).getWritableDatabase();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RowHolder rowHolder = (RowHolder) viewHolder;
        // Position 0 gets white, 1 gets text_view_bg_color, 2 white again, and so on.
        int iNotePos = position % backgroundColors.length; // alternate row background colors

        DiaryEntry entry = entries.get(position);
        String celsius = entry.celsius.trim();

        Float.parseFloat(celsius);

        String fahrenheit = entry.fahrenheit.trim();
        // Fahrenheit is shown rounded, so "98.6" becomes 99, while the Celsius text is shown as
        // stored after trimming; a non-numeric string makes parseFloat throw.
        int fahValue = Math.round(Float.parseFloat(fahrenheit));

        String pulse = entry.pulse.trim();
        String day = String.valueOf(entry.day).trim();
        String month = String.valueOf(entry.month).trim();
        String year = String.valueOf(entry.year).trim();

        // Built without zero padding, so day 5 and month 3 give "5-3-" followed by the year.
        String date = day + "-" + month + "-" + year;

        rowHolder.mainLayout.setBackgroundResource(backgroundColors[iNotePos]);
        rowHolder.dateView.setText(date);
        rowHolder.celsiusView.setText(celsius);
        rowHolder.fahrenheitView.setText("" + fahValue);
        rowHolder.pulseView.setText(pulse);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View layout = LayoutInflater.from(context).inflate(R.layout.row_analyze_data, null);
        RowHolder rowHolder = new RowHolder(layout);

        return rowHolder;
    }

    @Override
    public void c() {
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }
}
