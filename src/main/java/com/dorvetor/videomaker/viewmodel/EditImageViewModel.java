package com.dorvetor.videomaker.viewmodel;

/**
 * Adds nothing and inherits all behavior from StickerViewModel.
 */
public final class EditImageViewModel extends StickerViewModel {
}
