/*
 * Empty class with no fields or methods.
 */
package app.thumbnail;

public class ThumbnailGroup {
}
