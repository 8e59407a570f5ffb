// Stand-in for Sketch's DisplayOptions, under its shortened name.
package me.panpf.sketch.i;

public class i_2 extends i {
}
