package app.model;

/**
 * One stored reading as the diary and the readings list show it. TemperatureStore.loadRecords
 * fills it from a body_temp_data row; DiaryAdapter.updateEntry builds one for updateRecord.
 */
public class DiaryEntry {
    public String rowId;
    /** The name column, which the form fills with the holder's age. */
    public String name;
    /** Never null, because updateRecord trims it and updateEntry does not set it. */
    public String tags = "";
    /** The stored "dd/MM/yyyy hh:mm:ss a" text. */
    public String dateTime;
    public String date;
    public String time;
    public String monthName;
    /** Stored texts of the reading. */
    public String celsius;
    public String fahrenheit;
    public String pulse;
    /** The same reading as numbers. */
    public float celsiusValue;
    public float fahrenheitValue;
    public float pulseValue;
    /** Positions of the texts in MyDiaryActivity's Celsius, Fahrenheit and number labels. */
    public int celsiusIndex;
    public int fahrenheitIndex;
    public int pulseIndex;
    public int day;
    public int month;
    public int year;
    public int hour;
}
