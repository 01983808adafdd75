/*
 * Two int constants, sport_end and sprot_start, assigned once at class initialization.
 */
package app.resource;

public final class SportRangeIds {
    public static final int sport_end;
    public static final int sprot_start;

    static {
        sport_end = 2131689474;
        sprot_start = 2131689475;
    }
}
