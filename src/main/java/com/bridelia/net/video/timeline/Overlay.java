/*
 * Immutable overlay holding audio mix parameters and an index, built through a chaining Builder
 * that copies its values on build. The index is stored but has no getter, so only the source can
 * be read back.
 */
package com.bridelia.net.video.timeline;

import com.bridelia.net.video.editor.common.AudioMixParams;

public class Overlay {

    private AudioMixParams source;

    private int index;

    private Overlay(Builder builder) {
        source = builder.source;
        index = builder.index;
    }

    public AudioMixParams getSource() {
        return source;
    }

    public static final class Builder {
        private AudioMixParams source;
        private int index;

        public Builder() {
        }

        public Builder setSource(AudioMixParams val) {
            source = val;
            return this;
        }

        public Builder setIndex(int val) {
            index = val;
            return this;
        }

        public Overlay build() {
            return new Overlay(this);
        }
    }
}
