// Stand-in for Sketch's image displayer (me.panpf.sketch.display.TransitionImageDisplayer, a fade-in).
package me.panpf.sketch.display;

public class TransitionImageDisplayer {
}
