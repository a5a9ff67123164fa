/*
 * Stores body-temperature diary readings in one SQLite table and reads them back as DiaryEntry
 * objects. A caller builds the store with a Context and calls open() to set up the static helper
 * and database. It then writes with insertRecord or updateRecord and reads with loadRecords, which
 * returns rows newest first. Readings are written as text and parsed back into floats, and each
 * loaded entry also gets list indices and a split date, time and month name. classifyTemperature
 * maps a Celsius value to a status label by fixed ranges.
 */
package app.temperature;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.MyDiaryActivity;

import app.model.DiaryEntry;
import model.TempReading;
import model.TemperatureRecord;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import util.TempStatusUtils;
import util.Temperatures;

/**
 * Helper and database are static, so every instance shares the last ones opened; open() must run
 * before insert, update or load, or dbHelper is null.
 */
public final class TemperatureStore {
    /**
     * Set by open() and used by every read and write, so calling any of them before open() throws
     * a NullPointerException.
     */
    public static TemperatureDbHelper dbHelper;
    /**
     * Each read and write method reassigns this from dbHelper before using it, so it ends up
     * holding whichever handle was fetched last.
     */
    public static SQLiteDatabase database;
    /**
     * loadRecords overwrites this with each entry it builds, so after a load it holds the last row
     * read, which is the oldest row.
     */
    public DiaryEntry mTemperatureEntryBean;
    public TempReading currentReading;
    public Context context;

    /**
     * Opens the database file at version 1 and creates its single table there the first time the
     * database is opened.
     */
    public static final class TemperatureDbHelper extends SQLiteOpenHelper {
        public TemperatureDbHelper(Context ctx) {
            super(ctx, "body_temp_data.db", null, 1);
        }

        @Override // android.database.sqlite.SQLiteOpenHelper
        public final void onCreate(SQLiteDatabase db) {
            // Celsius, Fahrenheit and pulse are stored as VARCHAR text, and loadRecords turns them
            // back into numbers with Float.parseFloat.
            db.execSQL("create table body_temp_data (row_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name VARCHAR,date VARCHAR,celsius VARCHAR,fahrenheit VARCHAR,pulse VARCHAR,day INTEGER,month INTEGER,year INTEGER,hour INTEGER,tags VARCHAR);");
        }

        @Override
        public final void onOpen(SQLiteDatabase db) {
            super.onOpen(db);
            // onOpen runs on every open, so write-ahead logging is turned off each time a
            // connection is obtained, not only when the table is created.
            db.disableWriteAheadLogging();
        }

        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public TemperatureStore(Context context) {
        this.context = context;
    }

    /**
     * Each call replaces the shared static helper and database for all instances, closing the
     * ones it replaces.
     */
    public final TemperatureStore open() {
        Context context = this.context;
        // The old helper is closed before its reference is replaced, so repeated open() calls do
        // not leave earlier helpers open.
        if (dbHelper != null) {
            dbHelper.close();
        }
        TemperatureDbHelper temperatureDbHelper = new TemperatureDbHelper(context);
        dbHelper = temperatureDbHelper;
        // On the first call against a new file, getWritableDatabase triggers onCreate, so the
        // table exists before any insert.
        database = temperatureDbHelper.getWritableDatabase();
        return this;
    }

    public final long insertRecord(TemperatureRecord record) {
        database = dbHelper.getWritableDatabase();
        float celsius = record.celsius;
        float fahrenheit = record.fahrenheit;
        // The cast truncates toward zero, so a pulse of 72.9 is stored as "72".
        int pulse = (int) record.pulse;
        String celsiusText = Temperatures.toText(celsius);
        String fahrenheitText = Temperatures.toText(fahrenheit);
        String pulseText = String.valueOf(pulse);
        ContentValues contentValues = new ContentValues();
        // An explicit row_id is written into the autoincrement key. If a row already has that id,
        // CONFLICT_IGNORE skips the insert and the method returns -1 instead of a new row id.
        contentValues.put("row_id", record.rowId.trim());
        contentValues.put("name", record.name.trim());
        contentValues.put("date", record.date.trim());
        contentValues.put("celsius", celsiusText);
        contentValues.put("fahrenheit", fahrenheitText);
        contentValues.put("pulse", pulseText);
        contentValues.put("day", Integer.valueOf(record.day));
        contentValues.put("month", Integer.valueOf(record.month));
        contentValues.put("year", Integer.valueOf(record.year));
        contentValues.put("hour", Integer.valueOf(record.hour));
        contentValues.put("tags", record.tags.trim());
        return database.insertWithOnConflict("body_temp_data", null, contentValues, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * Rewrites every column of the row whose row_id equals rowId and returns how many rows
     * changed: 0 if no row matches, otherwise 1.
     */
    public final long updateRecord(int rowId, DiaryEntry diaryEntry) {
        database = dbHelper.getWritableDatabase();
        float celsius = diaryEntry.celsiusValue;
        float fahrenheit = diaryEntry.fahrenheitValue;
        int pulse = (int) diaryEntry.pulseValue;
        String celsiusText = Temperatures.toText(celsius);
        String fahrenheitText = Temperatures.toText(fahrenheit);
        String pulseText = String.valueOf(pulse);
        ContentValues contentValues = new ContentValues();
        // Writes the same id the WHERE clause matches, so the row keeps its key.
        contentValues.put("row_id", String.valueOf(rowId));
        contentValues.put("name", diaryEntry.name.trim());
        contentValues.put("date", diaryEntry.date.trim());
        contentValues.put("celsius", celsiusText);
        contentValues.put("fahrenheit", fahrenheitText);
        contentValues.put("pulse", pulseText);
        contentValues.put("day", Integer.valueOf(diaryEntry.day));
        contentValues.put("month", Integer.valueOf(diaryEntry.month));
        contentValues.put("year", Integer.valueOf(diaryEntry.year));
        contentValues.put("hour", Integer.valueOf(diaryEntry.hour));
        contentValues.put("tags", diaryEntry.tags.trim());
        return database.update("body_temp_data", contentValues, "row_id=" + rowId, null);
    }

    /**
     * Returns an empty list when the table has no rows. If any exception occurs, it returns the
     * entries built before that point.
     */
    public final List loadRecords() {
        ArrayList arrayList = new ArrayList();
        Cursor rawQuery = null;
        try {
            database = dbHelper.getReadableDatabase();
            rawQuery = database.rawQuery("SELECT * FROM body_temp_data ORDER BY row_id DESC", null);
            if (rawQuery != null) {
                // An empty result is only logged, and control falls through to return the
                // still-empty list.
                if (rawQuery.getCount() <= 0) {
                    Log.e("Cursor ::", "Cursor null...");
                } else if (rawQuery.moveToFirst()) {
                    do {
                        String rowId = rawQuery.getString(rawQuery.getColumnIndex("row_id"));
                        String name = rawQuery.getString(rawQuery.getColumnIndex("name"));
                        String tags = rawQuery.getString(rawQuery.getColumnIndex("tags"));
                        String date = rawQuery.getString(rawQuery.getColumnIndex("date"));
                        String celsius = rawQuery.getString(rawQuery.getColumnIndex("celsius"));
                        String fahrenheit = rawQuery.getString(rawQuery.getColumnIndex("fahrenheit"));
                        String pulse = rawQuery.getString(rawQuery.getColumnIndex("pulse"));
                        int day = rawQuery.getInt(rawQuery.getColumnIndex("day"));
                        int month = rawQuery.getInt(rawQuery.getColumnIndex("month"));
                        int year = rawQuery.getInt(rawQuery.getColumnIndex("year"));
                        int hour = rawQuery.getInt(rawQuery.getColumnIndex("hour"));
                        mTemperatureEntryBean = new DiaryEntry();
                        DiaryEntry diaryEntry = mTemperatureEntryBean;
                        // A NULL column makes trim() throw. The outer catch then returns only the
                        // entries added before this row.
                        diaryEntry.rowId = rowId.trim();
                        diaryEntry.name = name.trim();
                        diaryEntry.tags = tags.trim();
                        diaryEntry.dateTime = date.trim();
                        diaryEntry.celsius = celsius.trim();
                        diaryEntry.fahrenheit = fahrenheit.trim();
                        diaryEntry.pulse = pulse.trim();
                        // A stored value that does not parse as a float throws
                        // NumberFormatException here, which also ends the load early with a
                        // partial list.
                        diaryEntry.celsiusValue = Float.parseFloat(celsius.trim());
                        diaryEntry.fahrenheitValue = Float.parseFloat(fahrenheit.trim());
                        diaryEntry.pulseValue = Float.parseFloat(pulse.trim());
                        diaryEntry.day = day;
                        diaryEntry.month = month;
                        diaryEntry.year = year;
                        diaryEntry.hour = hour;
                        classifyTemperature(Float.parseFloat(celsius));
                        // Scans the whole array with case-insensitive matching against the
                        // untrimmed stored text. The loop never breaks, so the last match wins.
                        // With no match, celsiusIndex keeps the value the new DiaryEntry gave it.
                        // If the array is null, the index stored through TempStatusUtils for this
                        // context is used instead.
                        if (MyDiaryActivity.celsiusValues != null) {
                            int i5 = 0;
                            while (true) {
                                String[] strArr = MyDiaryActivity.celsiusValues;
                                if (i5 >= strArr.length) {
                                    break;
                                }
                                if (strArr[i5].equalsIgnoreCase(celsius)) {
                                    diaryEntry.celsiusIndex = i5;
                                }
                                i5++;
                            }
                        } else {
                            diaryEntry.celsiusIndex = TempStatusUtils.getCelsiusIndex(context);
                        }
                        // Uses the same last-match scan as the Celsius index, and falls back to
                        // TempStatusUtils when the array is null.
                        if (MyDiaryActivity.fahrenheitValues != null) {
                            int i6 = 0;
                            while (true) {
                                String[] strArr2 = MyDiaryActivity.fahrenheitValues;
                                if (i6 >= strArr2.length) {
                                    break;
                                }
                                if (strArr2[i6].equalsIgnoreCase(fahrenheit)) {
                                    diaryEntry.fahrenheitIndex = i6;
                                }
                                i6++;
                            }
                        } else {
                            diaryEntry.fahrenheitIndex = TempStatusUtils.getFahrenheitIndex(context);
                        }
                        // Pulse text is matched against numberValues.
                        if (MyDiaryActivity.numberValues != null) {
                            // Unlike the two readings, the pulse text stored by insertRecord has
                            // no decimal part, so it only matches array entries written the same
                            // way.
                            int i7 = 0;
                            while (true) {
                                String[] strArr3 = MyDiaryActivity.numberValues;
                                if (i7 >= strArr3.length) {
                                    break;
                                }
                                if (strArr3[i7].equalsIgnoreCase(pulse)) {
                                    diaryEntry.pulseIndex = i7;
                                }
                                i7++;
                            }
                        } else {
                            diaryEntry.pulseIndex = TempStatusUtils.getPulseIndex(context);
                        }
                        try {
                            // The stored date-time must be day/month/year with a 12-hour clock
                            // (hh, 1–12) and an AM/PM marker, parsed in the default locale. The
                            // same instant is then formatted three ways to split it into date,
                            // time and month name.
                            Date parse = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").parse(date);
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            // MMMM gives the full month name in the default locale, so monthName
                            // depends on device language.
                            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MMMM");
                            SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("hh:mm:ss a");
                            diaryEntry.date = simpleDateFormat.format(parse).trim();
                            diaryEntry.time = simpleDateFormat3.format(parse).trim();
                            diaryEntry.monthName = simpleDateFormat2.format(parse).trim();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        arrayList.add(diaryEntry);
                    } while (rawQuery.moveToNext());
                }
            }
            return arrayList;
        } catch (Exception e2) {
            e2.printStackTrace();
            return arrayList;
        } finally {
            // The cursor is closed on every path: normal return, empty result or exception.
            if (rawQuery != null) {
                rawQuery.close();
            }
        }
    }

    /**
     * Ranges are checked in order. 36.5 to 37.5 inclusive is "Normal", above 37.5 up to 38.3 is
     * "Fever", above 38.3 is "High Fever", and below 35 is "Hypothermia". For example, 37.5
     * returns "Normal", 37.6 returns "Fever" and 38.3 still returns "Fever".
     */
    public final String classifyTemperature(float celsius) {
        if (celsius >= 36.5f && celsius <= 37.5f) {
            return "Normal";
        }

        if (celsius > 37.5f && celsius <= 38.3f) {
            return "Fever";
        }

        if (celsius > 38.3f) {
            return "High Fever";
        }

        if (celsius < 35f) {
            return "Hypothermia";
        }

        // Reached for values from 35 up to just under 36.5, such as 36.0, and for NaN, because
        // every comparison with NaN is false.
        return "";
    }
}
