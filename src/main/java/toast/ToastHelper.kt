package toast

/** The settings screen's name for the app's toasts (AppToast). */
typealias ToastHelper = AppToast
