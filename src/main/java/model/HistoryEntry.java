package model;

/** An entry of the BMI part's activity list, which DialogActivity stores as JSON. */
public class HistoryEntry {
}
