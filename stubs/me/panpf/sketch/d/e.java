// Stand-in for Sketch's image displayer (a fade-in TransitionImageDisplayer), under its shortened name.
package me.panpf.sketch.d;

public class e {
    /** How long the fade-in lasts, in ms. */
    public int getDuration() {
        return 400;
    }
}
