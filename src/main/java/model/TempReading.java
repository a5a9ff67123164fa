package model;

/** One reading as StatisticsActivity charts it: the stored texts and its fever classification. */
public class TempReading {
    public String celsius;
    public String fahrenheit;
    public String pulse;
    public String classification;
}
