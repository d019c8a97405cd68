/*
 * Empty type; VirusItem holds a list of these.
 */
package app.scan.bean;

public class VirusInfo {
}
