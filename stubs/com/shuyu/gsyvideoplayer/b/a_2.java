// Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder, under its shortened name.
package com.shuyu.gsyvideoplayer.b;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

public class a_2 extends GSYVideoOptionBuilder {
}
