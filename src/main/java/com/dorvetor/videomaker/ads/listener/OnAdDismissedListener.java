package com.dorvetor.videomaker.ads.listener;

import app.callbacks.OnAdDismissListener;

/**
 * The app-open observer's name for OnAdDismissListener: told when a full-screen ad closes.
 */
public interface OnAdDismissedListener extends OnAdDismissListener {
}
