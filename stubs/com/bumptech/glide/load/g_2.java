// Stand-in for Glide 3's Transformation (com.bumptech.glide.load.Transformation), under its shortened name; the real one is on the class path.
package com.bumptech.glide.load;

public interface g_2<T> extends Transformation<T> {
}
