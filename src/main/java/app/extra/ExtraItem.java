/*
 * Empty row type that virusItemScanFinished hands over in its list.
 */
package app.extra;

public class ExtraItem {
}
