/*
 * Stores a texture drawer together with a start offset and an end offset, unchanged from the
 * constructor, and returns them through getters; the values are not checked or ordered.
 */
package com.dorvetor.videomaker.model;

import app.export.TextureDrawer;

public final class StickerDrawerData {
    private final int endOffset;
    private final TextureDrawer stickerDrawer;
    private final int startOffset;

    public StickerDrawerData(int startOffset, int endOffset, TextureDrawer textureDrawer) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.stickerDrawer = textureDrawer;
    }

    public final int getEndOffset() {
        return this.endOffset;
    }

    public final int getStartOffset() {
        return this.startOffset;
    }

    public final TextureDrawer getStickerDrawer() {
        return this.stickerDrawer;
    }
}
