// Small stand-in for the unserved library smarteist autoimageslider 1.3.9
// (com.smarteist.autoimageslider), written from the app's calls.
package com.smarteist.autoimageslider;

/** Page transforms; SIMPLETRANSFORMATION is the plain slide of a ViewPager. */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
