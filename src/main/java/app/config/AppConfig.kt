package app.config

/** The screens' Kotlin name for the app's settings (config.AppConfig). */
typealias AppConfig = config.AppConfig
