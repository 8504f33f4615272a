// Small stand-in for the unserved library smarteist autoimageslider 1.3.9
// (com.smarteist.autoimageslider), written from the app's calls.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

/** How the page indicator moves between dots; the stand-in draws every type as plain dots. */
public enum IndicatorAnimationType {
    WORM
}
