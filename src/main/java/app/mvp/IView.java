/*
 * Marker type for the views that presenters attach; it declares no methods.
 */
package app.mvp;

public interface IView {
}
