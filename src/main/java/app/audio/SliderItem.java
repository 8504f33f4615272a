/*
 * Empty type whose instances SliderAdapter uses only to count its pages.
 */
package app.audio;

public class SliderItem {
}
