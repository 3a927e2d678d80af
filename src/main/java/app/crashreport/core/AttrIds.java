/*
 * Exposes one public static array of four integer attribute ids.
 */
package app.crashreport.core;

public final class AttrIds {
    public static final int[] attrIds = {2130771968, 2130771969, 2130771970, 2130771971};
}
