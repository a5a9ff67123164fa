package model;

/** A new reading from the add form, as TemperatureStore.insertRecord writes it. */
public class TemperatureRecord {
    public String rowId;
    public String name;
    /** The "dd/MM/yyyy hh:mm:ss a" text of the date column. */
    public String date;
    public String tags;
    public float celsius;
    public float fahrenheit;
    public float pulse;
    public int day;
    public int month;
    public int year;
    public int hour;
}
