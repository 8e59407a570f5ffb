// Stand-in for Sketch's image displayer, under its shortened name.
package me.panpf.sketch.d;

public class e_2 extends e {
}
