/*
 * Empty class with no fields or methods.
 */
package app.scan.model;

public class ScanGroup {
}
